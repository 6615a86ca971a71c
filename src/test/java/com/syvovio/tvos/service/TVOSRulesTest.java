package com.syvovio.tvos.service;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;
import android.provider.Settings;

import com.syvovio.tvos.TvosExample;
import com.syvovio.tvos.common.PictureManager;
import com.syvovio.tvos.common.exception.IllegalValueException;
import com.syvovio.tvos.model.ChOsType;
import com.syvovio.tvos.model.EnumInputSource;
import com.syvovio.tvos.model.InputSourceModel;
import com.syvovio.tvos.model.ScheduleTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TVOSRulesTest {

    /** A value outside 0..100 is refused before it reaches the service; the stored one stays. */
    @Test
    public void pictureRangeIsChecked() throws Exception {
        PictureManager picture = TvosExample.bind(RuntimeEnvironment.getApplication()).getPictureManager();
        picture.setContrast(40);
        try {
            picture.setContrast(101);
            fail();
        } catch (IllegalValueException expected) {
        }
        assertEquals(40, picture.getContrast());
    }

    /** The settings database writes its defaults once, and a bad stored source falls back to ATV. */
    @Test
    public void settingsDatabaseDefaultsAndFallback() throws Exception {
        TVOSDatabase database = TVOSDatabase.getInstance(RuntimeEnvironment.getApplication());
        database.initDatabase();
        assertEquals(0xAA55, database.getItemIntVal("tvos_database_flg"));
        database.setLastInputSource(EnumInputSource.E_INPUT_SOURCE_HDMI);
        database.initDatabase();
        assertEquals(EnumInputSource.E_INPUT_SOURCE_HDMI, database.getLastInputSource());

        database.setItemVal(TVOSDatabase.TVOS_LAST_INPUT_SOURCE_MAIN, EnumInputSource.E_INPUT_SOURCE_NONE.ordinal());
        assertEquals(EnumInputSource.E_INPUT_SOURCE_ATV, database.getLastInputSource());
    }

    /** Started by the system (no-argument constructor), the service binds and tears down. */
    @Test
    public void systemStartedServiceBinds() {
        ServiceController<TVService> controller = Robolectric.buildService(TVService.class).create();
        assertNotNull(controller.get().onBind(new Intent()));
        controller.destroy();
    }

    /** Each scheduled task has its own alarm, and deleting one cancels only its alarm. */
    @Test
    public void eachScheduleTaskHasItsOwnAlarm() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ITVService service = new TVService(context).getBinder();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
        int before = alarms.getScheduledAlarms().size();
        long now = System.currentTimeMillis();
        ScheduleTask first = new ScheduleTask(ChOsType.ENUMTaskType.CH_TASK_DTV_PLAY_TARGET_ONCE, now + 3600000L, 1);
        ScheduleTask second = new ScheduleTask(ChOsType.ENUMTaskType.CH_TASK_DTV_PLAY_TARGET_ONCE, now + 7200000L, 2);
        service.addAnScheduleTask(first);
        service.addAnScheduleTask(second);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before + 2, alarms.getScheduledAlarms().size());

        service.delAnScheduleTask(first);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before + 1, alarms.getScheduledAlarms().size());
    }

    /** The binder as a client in another process holds it: no local interface, each call a transaction. */
    private static IBinder remote(final IBinder binder) {
        return new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
                return binder.transact(code, data, reply, flags);
            }
        };
    }

    /** A client in another process gets the service through a proxy; its calls and their results go both ways. */
    @Test
    public void aClientInAnotherProcessReachesTheService() throws Exception {
        ITVService service = ITVService.Stub.asInterface(remote(new TVService(RuntimeEnvironment.getApplication()).getBinder()));
        service.setVolume(30);
        assertEquals(30, service.getVolume());
        List<EnumInputSource> sources = new ArrayList<EnumInputSource>();
        service.getInputSourceList_proxy(new InputSourceModel(sources));
        assertFalse(sources.isEmpty());
    }

    /** The service wraps a callback from another process in a proxy, so its events reach that process. */
    @Test
    public void aCallbackFromAnotherProcessGetsTheEvents() throws Exception {
        List<String> got = new ArrayList<String>();
        TvosExample.bind(RuntimeEnvironment.getApplication()).getTVTeleTextManager().registerNotifyLisenter(got::add);
        ITVCallBack callback = ITVCallBack.Stub.asInterface(remote(TVCallBackHandler.getInstance()));
        callback.onComponent("teletext");
        assertEquals("[teletext]", got.toString());
    }
}
