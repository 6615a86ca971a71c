/*
 * Creates UpdateDownloadService after giving the cache directory free space, waits, and reads the
 * next started activity. It expects AutoUpdateActivity carrying an UpdateModel parcel whose
 * version code is 610714 and whose saved file is not empty.
 */
package com.lorvirel.edu.lexue.frontend.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.lorvirel.edu.lexue.frontend.activity.AutoUpdateActivity;
import com.lorvirel.edu.lexue.frontend.models.UpdateModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;

import start.StartHarness;

/** The silent update: a newer version on the server is downloaded, then its install prompt opens. */
@RunWith(StartHarness.Runner.class)
public class UpdateDownloadServiceTest {

    @Test
    public void aNewerVersionIsDownloadedAndOffered() throws Exception {
        // Block counts are registered for the cache directory path itself, so a StatFs on exactly
        // that path reports them.
        ShadowStatFs.registerStats(RuntimeEnvironment.getApplication().getCacheDir(), 1000, 1000, 1000); // the TV has room
        // Only creation runs; no start intent is delivered, so the download has to begin from
        // onCreate.
        Robolectric.buildService(UpdateDownloadService.class).create();
        StartHarness.waitFor(3);
        Intent prompt = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AutoUpdateActivity.class.getName(), prompt.getComponent().getClassName());
        UpdateModel update = prompt.getParcelableExtra("updateModel");
        assertEquals(610714, update.versionCode);
        // File.length() is 0 for a missing file, so this also checks that the file exists.
        assertTrue(new File(update.saveFilePath).length() > 0);
    }
}
