/*
 * Drives playback through the UI: station taps, the mini player on the main screen, the
 * full-screen RadioDetails player, the notification's buttons and the favourites tab. The tests
 * check the shown names, button visibility, the stored link and whether RadioService runs. A
 * create listener on ShadowMediaPlayer keeps the newest MediaPlayer in player, so playing() needs
 * both a running service and a playing player. play, playRow and openPlayer reach a playing state;
 * notification() inflates the current notification so that its texts and buttons can be read and
 * clicked.
 */
package com.lordevan.worldwideradiostaion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import com.lordevan.worldwideradiostaion.Activity.ApiClient;
import com.lordevan.worldwideradiostaion.Activity.RadioDetails;
import com.lordevan.worldwideradiostaion.Interface.FavoriteInterface;
import com.lordevan.worldwideradiostaion.Model.FavoritereadModel;
import com.lordevan.worldwideradiostaion.Service.RadioService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PlaybackTest {
    /**
     * The toast the app shows whenever playback is asked for before any station has been chosen.
     */
    private static final String CHOOSE = "Please Choose Radio Channel";
    /**
     * Set by the create listener, so it holds the MediaPlayer created most recently.
     */
    private MediaPlayer player;

    @Before
    public void watchPlayers() {
        // Registered before each test so that player always tracks the latest MediaPlayer created
        // in that test.
        ShadowMediaPlayer.setCreateListener((mediaPlayer, shadow) -> player = mediaPlayer);
    }

    @Test
    public void tappingAStationPlaysItAndEveryScreenShowsIt() throws Exception {
        AppCompatActivity main = AppHost.launch();
        // Genre 2 is Jazz and station 0 is its first, Smooth Jazz, which every later check names.
        AppCompatActivity details = play(main, 2, 0);

        assertTrue(playing());
        assertEquals("Radio Start", ShadowToast.getTextOfLatestToast());
        assertEquals("Smooth Jazz", text(details, R.id.textView));
        assertEquals("Jazz", text(details, R.id.textView1));
        assertEquals(View.VISIBLE, details.findViewById(R.id.float_btn).getVisibility());
        assertEquals(View.INVISIBLE, details.findViewById(R.id.float_play).getVisibility());
        // The mini player on the main screen shows the same station and category, with its pause
        // button visible.
        assertEquals("Smooth Jazz", text(main, R.id.name));
        assertEquals("Jazz", text(main, R.id.cat));
        assertEquals(View.VISIBLE, main.findViewById(R.id.image_pause).getVisibility());
        // The link stored under rlink is the API's base URL plus the station's stream path;
        // RecordService reads the same key.
        assertEquals(AppHost.apiBaseUrl() + "stream/smooth-jazz",
                main.getSharedPreferences("Mypre", 0).getString("rlink", null));
        // The notification shows the same station, with its pause button (button) visible.
        View notification = notification();
        assertEquals("Smooth Jazz", text(notification, R.id.textView2));
        assertEquals("Jazz", text(notification, R.id.textView3));
        assertEquals(View.VISIBLE, notification.findViewById(R.id.button).getVisibility());
    }

    @Test
    public void aFavouriteIsStoredOnceListedPlayedAndDeleted() throws Exception {
        AppCompatActivity main = AppHost.launch();
        // Station 1 of Jazz is Blue Note Radio; a second tap on its favourite button adds nothing
        // and shows no second toast, which the count of 1 checks.
        AppCompatActivity details = BrowseTest.open(main, R.id.genric_recycler_view, R.id.genric_name, 2);
        BrowseTest.stations(details);
        View station = AppHost.row(details.findViewById(R.id.radio_view), 1);
        station.findViewById(R.id.fav_radio).performClick();
        AppHost.idle();
        assertEquals("Successfully Added", ShadowToast.getTextOfLatestToast());
        station.findViewById(R.id.fav_radio).performClick();
        AppHost.idle();
        assertEquals(1, ShadowToast.shownToastCount());

        // Tab 2 is Favourites; it lists only the station stored above, with its category.
        RecyclerView favourites = BrowseTest.showTab(main, 2).findViewById(R.id.fav_radio_view);
        assertEquals(Arrays.asList("Blue Note Radio"), AppHost.rows(favourites, R.id.radio_name_fav));
        assertEquals(Arrays.asList("Jazz"), AppHost.rows(favourites, R.id.catagory_fav));

        // Playing from the favourites list reaches the same service, notification and mini player
        // as a station list does.
        AppHost.row(favourites, 0).findViewById(R.id.fav_play).performClick();
        AppHost.idle();
        assertTrue(playing());
        assertEquals("Blue Note Radio", text(notification(), R.id.textView2));
        assertEquals("Blue Note Radio", text(main, R.id.name));

        // The options button opens a popup menu; its item at position 0 deletes the favourite,
        // after which the list has no rows.
        AppHost.row(favourites, 0).findViewById(R.id.textViewOptions).performClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView items = (ListView) menu.getContentView();
        items.performItemClick(null, 0, 0);
        AppHost.idle();
        assertEquals("Delete Data Successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(Collections.emptyList(), AppHost.rows(favourites, R.id.radio_name_fav));
    }

    @Test
    public void detailsPlayAndStopButtons() throws Exception {
        AppCompatActivity main = AppHost.launch();
        // Genre 0 is Pop; with no station chosen yet, its play button shows the choose toast and
        // starts no service.
        AppCompatActivity details = BrowseTest.open(main, R.id.genric_recycler_view, R.id.genric_name, 0);
        details.findViewById(R.id.float_play).performClick();
        AppHost.idle();
        assertEquals(CHOOSE, ShadowToast.getTextOfLatestToast());
        assertFalse(AppHost.running(RadioService.class));

        // Station 1 of Pop is Top 40 Radio.
        playRow(details, 1);
        // float_btn stops playback: the service ends, both screens show their play buttons, and
        // the notification keeps the name but switches to its play button (button1).
        details.findViewById(R.id.float_btn).performClick();
        AppHost.idle();
        assertFalse(AppHost.running(RadioService.class));
        assertEquals(View.VISIBLE, details.findViewById(R.id.float_play).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.radio_play).getVisibility());
        View notification = notification();
        assertEquals("Top 40 Radio", text(notification, R.id.textView2));
        assertEquals(View.VISIBLE, notification.findViewById(R.id.button1).getVisibility());
        assertEquals(View.INVISIBLE, notification.findViewById(R.id.button).getVisibility());

        // Playing again from details resumes the stored station, so the same name comes back.
        details.findViewById(R.id.float_play).performClick();
        AppHost.idle();
        assertTrue(playing());
        assertEquals(View.VISIBLE, details.findViewById(R.id.float_btn).getVisibility());
        assertEquals("Top 40 Radio", text(notification(), R.id.textView2));
    }

    @Test
    public void miniPlayerPausesPlaysAndOpensThePlayer() throws Exception {
        AppCompatActivity main = AppHost.launch();
        // With no station stored, both the mini player's play button and its name answer with the
        // choose toast; reset clears the first so that the second check stands alone.
        main.findViewById(R.id.radio_play).performClick();
        assertEquals(CHOOSE, ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        main.findViewById(R.id.name).performClick();
        assertEquals(CHOOSE, ShadowToast.getTextOfLatestToast());

        // Genre 1 is Rock and station 2 is its third, Metal Nation.
        play(main, 1, 2);
        main.findViewById(R.id.image_pause).performClick();
        AppHost.idle();
        assertFalse(AppHost.running(RadioService.class));
        assertEquals(View.VISIBLE, main.findViewById(R.id.radio_play).getVisibility());
        assertEquals(View.VISIBLE, notification().findViewById(R.id.button1).getVisibility());

        main.findViewById(R.id.radio_play).performClick();
        AppHost.idle();
        assertTrue(playing());
        assertEquals("Metal Nation", text(notification(), R.id.textView2));

        // Tapping the name once a station is stored opens RadioDetails on that station, with its
        // pause button visible since it plays.
        main.findViewById(R.id.name).performClick();
        AppCompatActivity player = AppHost.startedBy(main);
        assertTrue(player instanceof RadioDetails);
        assertEquals("Metal Nation", text(player, R.id.song_name));
        assertEquals("Rock", text(player, R.id.song_cat));
        assertEquals(View.VISIBLE, player.findViewById(R.id.song_pause).getVisibility());
    }

    @Test
    public void fullScreenPlayerStepsThroughTheCategory() throws Exception {
        AppCompatActivity main = AppHost.launch();
        // Rock's station 1 lies between Rock Arena (0) and Metal Nation (2), so one next reaches
        // the last station and a second next hits the end.
        play(main, 1, 1);
        AppCompatActivity radio = openPlayer(main);

        radio.findViewById(R.id.next).performClick();
        AppHost.idle();
        assertEquals("Metal Nation", text(radio, R.id.song_name));
        assertEquals("Metal Nation", text(notification(), R.id.textView2));
        assertEquals("Metal Nation", text(main, R.id.name));
        assertTrue(playing());
        // At the last station, next only shows a toast and the name stays.
        radio.findViewById(R.id.next).performClick();
        assertEquals("Last Radio Station of Rock", ShadowToast.getTextOfLatestToast());
        assertEquals("Metal Nation", text(radio, R.id.song_name));
        radio.findViewById(R.id.song_pause).performClick();
        AppHost.idle();
        radio.findViewById(R.id.play).performClick();
        AppHost.idle();
        assertTrue(playing());
        assertEquals("Metal Nation", text(main, R.id.name));
        assertEquals(AppHost.apiBaseUrl() + "stream/metal-nation", main.getSharedPreferences("Mypre", 0).getString("rlink", null));
        radio.findViewById(R.id.song_pause).performClick();
        AppHost.idle();
        // The notification's play button resumes the station that the full-screen pause stopped.
        notification().findViewById(R.id.button1).performClick();
        AppHost.idle();
        assertTrue(playing());
        assertEquals("Metal Nation", text(main, R.id.name));

        // Two previous taps from Metal Nation, index 2, land on Rock Arena, index 0; a third tap
        // at index 0 gets the first-station toast.
        radio.findViewById(R.id.previous).performClick();
        radio.findViewById(R.id.previous).performClick();
        AppHost.idle();
        assertEquals("Rock Arena", text(radio, R.id.song_name));
        assertEquals("Rock Arena", text(main, R.id.name));
        radio.findViewById(R.id.previous).performClick();
        assertEquals("First Radio Station of Rock", ShadowToast.getTextOfLatestToast());
        assertEquals("Rock Arena", text(radio, R.id.song_name));
    }

    @Test
    public void fullScreenPlayerPlaysPausesSetsTheVolumeAndGoesBack() throws Exception {
        AppCompatActivity main = AppHost.launch();
        // Pop's first station, Pop Hits FM.
        play(main, 0, 0);
        // Counted while playing and before RadioDetails opens, to show that leaving it unregisters
        // what it registered.
        int receivers = AppHost.receivers();
        AppCompatActivity radio = openPlayer(main);

        radio.findViewById(R.id.song_pause).performClick();
        AppHost.idle();
        assertFalse(AppHost.running(RadioService.class));
        assertEquals(View.VISIBLE, radio.findViewById(R.id.play).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.radio_play).getVisibility());
        // While paused, next refuses to step and keeps the current station.
        radio.findViewById(R.id.next).performClick();
        assertEquals("Please press play button first", ShadowToast.getTextOfLatestToast());
        assertEquals("Pop Hits FM", text(radio, R.id.song_name));

        radio.findViewById(R.id.play).performClick();
        AppHost.idle();
        assertTrue(playing());
        assertEquals(View.VISIBLE, radio.findViewById(R.id.song_pause).getVisibility());
        assertEquals("Pop Hits FM", text(notification(), R.id.textView2));

        AudioManager audio = (AudioManager) radio.getSystemService(Context.AUDIO_SERVICE);
        SeekBar volume = radio.findViewById(R.id.seekBar);
        // The seek bar spans the music stream's volume range, and moving it sets that volume
        // directly: progress 3 gives volume 3.
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), volume.getMax());
        volume.setProgress(3);
        assertEquals(3, audio.getStreamVolume(AudioManager.STREAM_MUSIC));

        // back_song finishes RadioDetails; idle then destroys it through AppHost before the
        // receivers are counted.
        radio.findViewById(R.id.back_song).performClick();
        assertTrue(radio.isFinishing());
        AppHost.idle();
        assertEquals(receivers, AppHost.receivers());
    }

    @Test
    public void notificationButtonsPauseAndPlayThroughTheReceiver() throws Exception {
        AppCompatActivity main = AppHost.launch();
        // Pop station 1, Top 40 Radio.
        AppCompatActivity details = play(main, 0, 1);

        // button is the notification's pause; the app's receiver stops the service while the
        // notification keeps the station and category.
        notification().findViewById(R.id.button).performClick();
        AppHost.idle();
        assertFalse(AppHost.running(RadioService.class));
        assertEquals("Top 40 Radio", text(notification(), R.id.textView2));
        assertEquals("Pop", text(notification(), R.id.textView3));
        assertEquals(View.VISIBLE, details.findViewById(R.id.float_play).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.radio_play).getVisibility());
        assertEquals(View.VISIBLE, notification().findViewById(R.id.button1).getVisibility());

        // button1 resumes through the same receiver and turns every screen back to its pause
        // control.
        notification().findViewById(R.id.button1).performClick();
        AppHost.idle();
        assertTrue(playing());
        assertEquals(View.VISIBLE, details.findViewById(R.id.float_btn).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.image_pause).getVisibility());
        View notification = notification();
        assertEquals("Top 40 Radio", text(notification, R.id.textView2));
        assertEquals(View.VISIBLE, notification.findViewById(R.id.button).getVisibility());
        notification.findViewById(R.id.button).performClick();
        AppHost.idle();
        assertFalse(AppHost.running(RadioService.class));
    }

    @Test
    public void anErrorStatusFromTheApiLeavesTheListsEmptyAndTheStepButtonsIdle() throws Exception {
        AppCompatActivity main = AppHost.launch();
        // Rock Arena starts playing first; then ApiClient is pointed at a base that answers with
        // an error status, so the later list calls bring no body.
        play(main, 1, 0);
        AppHost.api(AppHost.apiBaseUrl() + "missing/");

        AppCompatActivity details = BrowseTest.open(main, R.id.genric_recycler_view, R.id.genric_name, 0);
        // apiAnswered waits for the station call and runs its callback, after which the list still
        // has no adapter.
        AppHost.apiAnswered();
        assertNull(((RecyclerView) details.findViewById(R.id.radio_view)).getAdapter());

        main.findViewById(R.id.name).performClick();
        AppCompatActivity radio = AppHost.startedBy(main);
        AppHost.apiAnswered();
        // With no station list loaded, next keeps the current station and playback goes on.
        radio.findViewById(R.id.next).performClick();
        assertEquals("Rock Arena", text(radio, R.id.song_name));
        assertTrue(playing());

        // Going to the record screen and back creates new tab fragments, whose calls now get the
        // error too, so both grids stay without adapters.
        MainActivityTest.choose(main, R.id.nav_record);
        MainActivityTest.choose(main, R.id.nav_home);
        AppHost.apiAnswered();
        assertNull(((RecyclerView) main.findViewById(R.id.genric_recycler_view)).getAdapter());
        assertNull(((RecyclerView) main.findViewById(R.id.country_recycler_view)).getAdapter());
    }

    @Test
    public void playbackPausesOnAudioFocusLossAndResumesOnGain() throws Exception {
        // Jazz station 1, Blue Note Radio.
        play(AppHost.launch(), 2, 1);
        AudioManager audio = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
        // The listener that the app passed with its latest audio focus request.
        AudioManager.OnAudioFocusChangeListener focus = shadowOf(audio).getLastAudioFocusRequest().listener;

        // A transient loss pauses the player, and a gain resumes it.
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
        assertFalse(player.isPlaying());
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        assertTrue(player.isPlaying());
    }

    @Test
    public void favouritesCallAnswersThroughApiClient() throws Exception {
        // Starts the local API if needed and points ApiClient at it before the call.
        String base = AppHost.apiBaseUrl();
        // execute runs the call on the test thread, so no looper idling is needed; the favourites
        // endpoint answers with a single entry.
        List<FavoritereadModel> favourites =
                ApiClient.getClient().create(FavoriteInterface.class).getFavContatcs().execute().body();
        assertEquals(1, favourites.size());
        assertEquals("Smooth Jazz", favourites.get(0).getFav_name());
        assertEquals("Jazz", favourites.get(0).getFav_cat());
        assertEquals(base + "stream/smooth-jazz", favourites.get(0).getFav_link());
    }

    /** Opens a genre from the main screen and taps one of its stations; returns DetailsActivity. */
    static AppCompatActivity play(AppCompatActivity main, int genre, int station) throws Exception {
        AppCompatActivity details = BrowseTest.open(main, R.id.genric_recycler_view, R.id.genric_name, genre);
        // Called only for its wait until the station list has loaded, so the row tapped next
        // exists.
        BrowseTest.stations(details);
        playRow(details, station);
        return details;
    }

    static void playRow(AppCompatActivity details, int station) {
        // Tapping a station row starts playback; idle then creates and starts RadioService for it.
        AppHost.row(details.findViewById(R.id.radio_view), station).performClick();
        AppHost.idle();
    }

    /** Opens the full-screen player from the mini player's name and waits for its stations. */
    static AppCompatActivity openPlayer(AppCompatActivity main) throws Exception {
        main.findViewById(R.id.name).performClick();
        AppCompatActivity radio = AppHost.startedBy(main);
        // A listener on next is the sign that the stations have loaded; until then, taps on the
        // step buttons would do nothing.
        AppHost.waitFor(() -> radio.findViewById(R.id.next).hasOnClickListeners());
        return radio;
    }

    private boolean playing() {
        // && short-circuits, so player is read only when the service runs.
        return AppHost.running(RadioService.class) && player.isPlaying();
    }

    static View notification() {
        Context context = RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // 1234 is the id under which the app posts its playback notification; the latest one
        // posted with it is returned.
        Notification notification = shadowOf(manager).getNotification(1234);
        // apply inflates the RemoteViews into real views so tests can read texts and click
        // buttons; the FrameLayout only serves as the parent.
        return notification.contentView.apply(context, new FrameLayout(context));
    }

    /**
     * Both text helpers cast to TextView, so an id of another kind of view throws
     * ClassCastException.
     */
    static String text(AppCompatActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
