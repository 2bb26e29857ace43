/*
 * Checks the daily check-in screen end to end against a StubServer seeded and logged in as user 1
 * before each test. The test submits with no photo, then picks one through the picker's result
 * intent and submits again. It then checks the screen and the server store, reopens the screen,
 * and calls the submit method directly to confirm that a second check-in on the same day is
 * refused.
 */
package com.ixvera.healthymall.punch;

import static com.ixvera.healthymall.login.TestAccount.await;
import static com.ixvera.healthymall.login.TestAccount.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.ixvera.healthymall.R;
import com.ixvera.healthymall.login.TestAccount;
import com.ixvera.stubserver.StubServer;
import com.ixvera.ui.base.widget.selectorimage.PictureSelectorImageView;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PunchTheClockTest {
    /**
     * Replaced in setUp before every test; its store is read to see which punch records and images
     * the screen caused to be written.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = TestAccount.start();
        TestAccount.login(server, 1);
    }

    /**
     * Builds and resumes a fresh activity, then treats R.id.lin turning visible as the sign that
     * its first load has answered, so callers can read status views straight away.
     */
    private static PunchTheClockActivity open() {
        PunchTheClockActivity screen = Robolectric.buildActivity(PunchTheClockActivity.class).setup().get();
        await(() -> screen.findViewById(R.id.lin).getVisibility() == View.VISIBLE);
        return screen;
    }

    /**
     * Reads the text of the TextView with the given id as a plain String; it throws
     * ClassCastException if the id belongs to another view type.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void checkInWithAPhotoIsStoredOnceADay() throws Exception {
        PunchTheClockActivity screen = open();
        // Before any submit, the seeded user is expected to have no check-in for today.
        assertEquals("今日未打卡", text(screen, R.id.status_tv));
        screen.findViewById(R.id.tv_ok).performClick();
        // Submitting with no image is refused on the client with a toast, before the picker is
        // ever opened.
        assertEquals("请选择图片", ShadowToast.getTextOfLatestToast());

        // choose a photo: the add cell opens the picker, which answers with one image
        PictureSelectorImageView select = screen.findViewById(R.id.iv_select);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the picker ignores taps in its first 600 ms
        // Row 0 of the selector is the add cell, so clicking it is what starts the picker for a
        // result.
        row(select, 0).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        assertNotNull(picker);
        // Writes four bytes to a temp .png file so the selected path points at a real file that
        // the upload can read.
        File photo = File.createTempFile("punch", ".png");
        Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        ArrayList<LocalMedia> chosen = new ArrayList<>();
        chosen.add(media);
        // Delivers the chosen list back to the screen under the picker's selection extra, as if
        // the user had confirmed one image.
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, chosen));

        screen.findViewById(R.id.tv_ok).performClick();
        // The submit button hiding is the visible sign that the check-in succeeded, so the
        // assertions below wait on it.
        await(() -> screen.findViewById(R.id.tv_ok).getVisibility() == View.GONE);
        assertEquals("本次打卡可获取金额0.50元", text(screen, R.id.tip_tv_cg));
        List<Map<String, Object>> records = server.store().list("punch_records");
        assertEquals(1, records.size());
        String image = String.valueOf(records.get(0).get("image"));
        // The stored record's image must match the thumb of the first uploaded image, which ties
        // the check-in to the upload that preceded it.
        assertEquals(image, server.store().list("images").get(0).get("thumb"));

        // the same day again: refused, nothing more stored
        PunchTheClockActivity again = open();
        assertEquals(View.GONE, again.findViewById(R.id.tv_ok).getVisibility());
        // The button is gone, so this calls submitPu directly with the same image to reach the
        // server's same-day check.
        again.submitPu(image);
        await(() -> "今天已经打过卡了".equals(ShadowToast.getTextOfLatestToast()));
        // Still one record, so the refusal left the store unchanged.
        assertEquals(1, server.store().list("punch_records").size());
    }
}
