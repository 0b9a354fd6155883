package com.lordevan.worldwideradiostaion;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lordevan.worldwideradiostaion.Activity.ApiClient;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;
import radioapi.RadioApiServer;

/**
 * What Android does around the app under Robolectric: starts it from the launcher intent, lets the
 * main looper run, destroys the activities that finish, creates and destroys the services that the
 * app starts and stops (and lists them as running), and serves the radio API from the stand-in.
 */
public final class AppHost {
    private static RadioApiServer server;
    private static final Map<String, ServiceController<? extends Service>> services = new LinkedHashMap<>();
    private static final List<ActivityController<? extends AppCompatActivity>> activities = new ArrayList<>();

    private AppHost() {
    }

    /** The API stand-in on a free port, once per JVM; ApiClient's setting points at it. */
    public static String apiBaseUrl() throws Exception {
        if (server == null) {
            System.setProperty(RadioApiServer.PORT_SETTING, "0");
            server = RadioApiServer.start();
        }
        api(server.baseUrl());
        return server.baseUrl();
    }

    /** Points ApiClient at this base URL from its next call on. */
    public static void api(String baseUrl) throws Exception {
        Field retrofit = ApiClient.class.getDeclaredField("retrofit");
        retrofit.setAccessible(true);
        retrofit.set(null, null);
        System.setProperty(ApiClient.BASE_URL_SETTING, baseUrl);
    }

    /** Waits until the API calls made so far have answered, then runs their callbacks. */
    public static void apiAnswered() throws InterruptedException {
        OkHttpClient client = (OkHttpClient) ApiClient.getClient().callFactory();
        waitFor(() -> client.dispatcher().runningCallsCount() == 0);
        idle();
    }

    /** Starts the app as the launcher does and waits for its tabs. */
    public static AppCompatActivity launch() throws Exception {
        apiBaseUrl();
        services.clear();
        activities.clear();
        // A new start is a new process: the app-wide LocalBroadcastManager of an earlier test goes.
        Field instance = LocalBroadcastManager.class.getDeclaredField("mInstance");
        instance.setAccessible(true);
        instance.set(null, null);
        // MediaPlayer plays any stream of the stand-in: a long stream, prepared after 10 ms.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3_600_000, 10));
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        return start(launcher);
    }

    /** Creates the activity that an intent names, as Android does for startActivity. */
    @SuppressWarnings("unchecked")
    public static AppCompatActivity start(Intent intent) throws Exception {
        Class<? extends AppCompatActivity> type =
                (Class<? extends AppCompatActivity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends AppCompatActivity> controller = Robolectric.buildActivity(type, intent).setup();
        activities.add(controller);
        idle();
        return controller.get();
    }

    /** The activity that this one started last, now created. */
    public static AppCompatActivity startedBy(AppCompatActivity activity) throws Exception {
        return start(shadowOf(activity).getNextStartedActivity());
    }

    /** Runs what is due on the main looper, with the services the app started or stopped. */
    public static void idle() {
        Application app = RuntimeEnvironment.getApplication();
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Intent started = shadowOf(app).getNextStartedService();
            Intent stopped = shadowOf(app).getNextStoppedService();
            if (started != null) {
                startService(started);
            }
            if (stopped != null) {
                destroyService(stopped.getComponent().getClassName());
            }
            for (ActivityController<? extends AppCompatActivity> controller : new ArrayList<>(activities)) {
                if (controller.get().isFinishing()) {
                    activities.remove(controller);
                    controller.pause().stop().destroy();
                }
            }
        }
    }

    /** Waits, running the main looper, until the condition holds (at most five seconds). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            Thread.sleep(10);
            idle();
        }
    }

    /** The texts of a list's rows once it has them, each row's TextView texts joined. */
    public static List<String> rows(RecyclerView list, int textId) throws InterruptedException {
        waitFor(() -> list.getAdapter() != null);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            texts.add(((TextView) row(list, i).findViewById(textId)).getText().toString());
        }
        return texts;
    }

    /** The view of a list's row, laid out. */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** How many receivers the app has registered with its LocalBroadcastManager. */
    public static int receivers() throws Exception {
        Field receivers = LocalBroadcastManager.class.getDeclaredField("mReceivers");
        receivers.setAccessible(true);
        return ((Map<?, ?>) receivers.get(LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()))).size();
    }

    /** Whether the app's service of this class runs now. */
    public static boolean running(Class<? extends Service> service) {
        return services.containsKey(service.getName());
    }

    @SuppressWarnings("unchecked")
    private static void startService(Intent intent) {
        String name = intent.getComponent().getClassName();
        ServiceController<? extends Service> controller = services.get(name);
        if (controller == null) {
            try {
                controller = Robolectric.buildService((Class<? extends Service>) Class.forName(name), intent).create();
            } catch (ClassNotFoundException e) {
                throw new AssertionError(e);
            }
            services.put(name, controller);
            listRunningServices();
        }
        controller.withIntent(intent).startCommand(0, 1);
        if (shadowOf(controller.get()).isStoppedBySelf()) {
            destroyService(name);
        }
    }

    private static void destroyService(String name) {
        ServiceController<? extends Service> controller = services.remove(name);
        if (controller != null) {
            controller.destroy();
            listRunningServices();
        }
    }

    private static void listRunningServices() {
        Context context = RuntimeEnvironment.getApplication();
        List<ActivityManager.RunningServiceInfo> running = new ArrayList<>();
        for (String name : services.keySet()) {
            ActivityManager.RunningServiceInfo info = new ActivityManager.RunningServiceInfo();
            info.service = new ComponentName(context, name);
            running.add(info);
        }
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setServices(running);
    }
}
