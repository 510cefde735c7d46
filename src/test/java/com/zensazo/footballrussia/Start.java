/*
 * Launches the app the way a device launcher would, using the launch intent the package manager
 * resolves, with the data fetched from the local server. It prints the launcher screen to standard
 * output: the two button labels in brackets, then one line per group row with its name, matches
 * and teams texts.
 */
package com.zensazo.footballrussia;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.squareup.picasso.PicassoProvider;

import dataserver.DataServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app on the stand-in data server, with Robolectric as the host, and prints what the
 * launcher screen shows. Run by the README's start command; the test command leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        // Same setup as AppTest: Picasso's provider first, then the data URL pointing at a new
        // loopback server.
        Robolectric.setupContentProvider(PicassoProvider.class);
        MatchesInGroup.DATA_URL = DataServer.start();
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
        System.out.println("[" + ((Button) main.findViewById(R.id.stadiums)).getText() + "] ["
                + ((Button) main.findViewById(R.id.radio)).getText() + "]");
        ListAdapter groups = AppTest.await(main.listView);
        // If no adapter arrived within await's limit, groups is null and only the button line is
        // printed.
        for (int i = 0; groups != null && i < groups.getCount(); i++) {
            View row = groups.getView(i, null, main.listView);
            System.out.println(((TextView) row.findViewById(R.id.group_name)).getText() + "  "
                    + ((TextView) row.findViewById(R.id.matches)).getText() + "  "
                    + ((TextView) row.findViewById(R.id.teams)).getText());
        }
    }
}
