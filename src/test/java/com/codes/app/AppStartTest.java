package com.codes.app;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import com.codes.ui.CODESMainActivity;
import com.kidzbop.plus.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launchesMainActivity() {
        CODESMainActivity activity = Robolectric.setupActivity(CODESMainActivity.class);
        assertSame(activity.getApplication(), App.instance);
        assertNotNull(activity.findViewById(R.id.content_layout));
    }
}
