package com.ixteno.lbvphoy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.ActionBar;
import android.support.v4.view.ViewPager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PrincipalActivityTest {

    @After
    public void terminarTareas() throws InterruptedException {
        Servidor.terminarTareas();
    }

    @Test
    public void startShowsTheThreeTabsOnHoy() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MainApplication);
        PrincipalActivity activity = Robolectric.buildActivity(PrincipalActivity.class).setup().get();
        ActionBar bar = activity.getActionBar();
        assertEquals(3, bar.getTabCount());
        assertEquals("Ayer", bar.getTabAt(0).getText());
        assertEquals("Hoy", bar.getTabAt(1).getText());
        assertEquals("Mañana", bar.getTabAt(2).getText());
        assertEquals(1, bar.getSelectedNavigationIndex());
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.pager)).getCurrentItem());
    }
}
