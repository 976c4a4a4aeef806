/*
 * Adds one child fragment per row into the owner's rows container, tagged with the row's key so
 * that a row whose tag is already present is skipped. A counter shared across one rebuild numbers
 * only the rows actually added, starting at 0.
 */
package app.section;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.kidzbop.plus.R;

import app.config.data.Row;
import app.rows.RowDetailFragment;

import java8.util.function.Consumer;

import java.util.concurrent.atomic.AtomicInteger;

public final class RowFragmentConsumer implements Consumer<Row> {

	public final TVSectionFragment owner;
	public final AtomicInteger counter;

	public RowFragmentConsumer(TVSectionFragment owner, AtomicInteger counter) {
		this.owner = owner;
		this.counter = counter;
	}

	@Override
	public void accept(Row row) {
		// Make sure a fragment for this type is not already added
		final String fragmentName = row.getKey().toString();
		if (owner.getChildFragmentManager().findFragmentByTag(fragmentName) == null) {
			// The parent section's id, type and display style are attached before the row fragment
			// is built from it.
			row.setParentInfo(new Row.SectionInfo(owner.section.getId(), owner.section.getType(), owner.section.getDisplayStyle()));
			FragmentManager fragmentManager = owner.getChildFragmentManager();
			FragmentTransaction transaction = fragmentManager.beginTransaction();
			final String rowLayout = row.getLayout();
			// rowIndex counts only rows actually added, from 0 in order.
			final int rowIndex = counter.getAndIncrement();
			// A row with an empty layout gets a plain empty fragment; it still uses up a counter
			// value and holds the tag.
			Fragment rowFragment = TextUtils.isEmpty(rowLayout) ? new Fragment() : RowDetailFragment.newInstance(row, owner.section.isTitleEnabled(), rowIndex);
			transaction.add(R.id.rows, rowFragment, fragmentName);
			// commit schedules the transaction rather than running it immediately.
			transaction.commit();
		}
	}
}
