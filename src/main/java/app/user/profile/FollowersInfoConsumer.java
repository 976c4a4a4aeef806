/*
 * Turns the untyped followers_info settings object into a Section by a Gson tree round-trip,
 * stamps each column with the shown user's resolved id under "id", and stores the section on the
 * followers screen.
 */
package app.user.profile;

import com.google.gson.Gson;

import app.config.Serializer;
import app.config.data.Row;
import app.data.model.Section;

import java8.util.function.Consumer;

/** The "followers_info" settings: the followers and following columns, for the shown user. */
public final class FollowersInfoConsumer implements Consumer<Object> {
    private final FollowersFragment fragment;

    public FollowersInfoConsumer(FollowersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Object info) {
        Gson gson = Serializer.getGson();
        Section section = gson.fromJson(gson.toJsonTree(info), Section.class);
        for (Row column : section.getGroups()) {
            // An "id" parameter already in the column is overwritten.
            column.getParameters().put("id", fragment.userInfo.getResolvedId());
        }
        fragment.section = section;
    }
}
