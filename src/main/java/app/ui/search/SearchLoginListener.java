package app.ui.search;

import android.content.DialogInterface;

import app.screen.navigation.Navigator;

/*
    Dialog OnClick listener class handling user input for searches that require a Login
 */
public final class SearchLoginListener implements DialogInterface.OnClickListener {

    public final BaseSearchRowFragment fragment;
    public final int messageRes;

    public SearchLoginListener(BaseSearchRowFragment fragment, int messageRes) {
        this.fragment = fragment;
        this.messageRes = messageRes;
    }

    /**
     * Ignores which button was pressed, and the stored fragment and messageRes; every click opens
     * the login/register screen.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        //On Login click, open the login/register screen
        Navigator.open("loginregister");
    }
}
