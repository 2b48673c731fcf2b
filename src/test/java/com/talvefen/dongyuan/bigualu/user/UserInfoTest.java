/*
 * Tests of the user info screen for a signed-in account. The first test saves a nickname, a sex
 * and an avatar picked from the gallery, then reopens the screen and checks that all three are
 * shown. The second checks the refusals: a blank nickname, and a camera that can't be opened. It
 * also checks that cancel closes the avatar menu without changing anything. pick drives the avatar
 * menu and resId reads which drawable a button's background came from.
 */
package com.talvefen.dongyuan.bigualu.user;

import static com.talvefen.dongyuan.bigualu.TestSupport.click;
import static com.talvefen.dongyuan.bigualu.TestSupport.start;
import static com.talvefen.dongyuan.bigualu.TestSupport.string;
import static com.talvefen.dongyuan.bigualu.TestSupport.text;
import static com.talvefen.dongyuan.bigualu.TestSupport.toast;
import static com.talvefen.dongyuan.bigualu.TestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.talvefen.dongyuan.bigualu.TestSupport;
import com.talvefen.dongyuan.bigualu.ui.activity.UserInfoActivity_;
import com.talvefen.dongyuan.bigualu.ui.dialog.AvatarMenuDialog;
import com.talvefen.dongyuan.bigualu.xinding.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class UserInfoTest extends UserTestBase {

    @Before
    public void signIn() {
        TestSupport.register(PHONE, "secret12");
        TestSupport.login(PHONE, "secret12");
    }

    private UserInfoActivity_ open() {
        return start(UserInfoActivity_.class, UserInfoActivity_.intent(RuntimeEnvironment.getApplication()).get());
    }

    /** Opens the avatar menu and taps the item with that id (1 camera, 2 gallery, 3 cancel). */
    private Dialog pick(UserInfoActivity_ screen, int item) {
        // Tapping the avatar must open the menu, and the newest dialog is taken to be that menu.
        click(screen, R.id.changUserAvatarImageView);
        AvatarMenuDialog menu = (AvatarMenuDialog) ShadowDialog.getLatestDialog();
        assertTrue(menu.isShowing());
        ((View) menu.getItemHolder(item).label.getParent()).performClick();
        // Runs the queued work, so the chosen item's effect is done before the caller checks it.
        TestSupport.idle();
        // The menu is returned so callers can assert that it has closed.
        return menu;
    }

    private static int resId(View view) {
        // Robolectric's shadow gives the drawable resource id the background was created from,
        // which tells the pressed image from the normal one.
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    @Test
    public void savesNicknameSexAndAvatarAndShowsThemAgain() throws Exception {
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        // Puts a PNG from the app's own resources into the public pictures folder, so that the
        // gallery item has an image to pick. REPLACE_EXISTING lets the copy run again over an
        // earlier one.
        Files.copy(new File("src/main/res/drawable/menu_btn_male_press.png").toPath(), new File(pictures, "me.png").toPath(), StandardCopyOption.REPLACE_EXISTING);

        UserInfoActivity_ screen = open();
        type(screen, R.id.nickNameEdittext, "小明");
        click(screen, R.id.female_btn);
        // Item 2 is the gallery, and the menu must be closed once the pick is done.
        assertFalse(pick(screen, 2).isShowing());
        click(screen, R.id.btn_upload);
        assertEquals(string(R.string.user_info_update_success), toast());
        assertTrue(screen.isFinishing());

        UserInfoActivity_ again = open();
        assertEquals("小明", text(again.getWindow().getDecorView(), R.id.nickNameEdittext));
        // After reopening, female must show its pressed image and male its normal one.
        assertEquals(R.drawable.menu_btn_female_press, resId(again.findViewById(R.id.female_btn)));
        assertEquals(R.drawable.menu_btn_male_normal, resId(again.findViewById(R.id.male_btn)));
        ImageView avatar = (ImageView) again.findViewById(R.id.changUserAvatarImageView);
        // The avatar loads through Glide, off the main thread. This polls up to 300 times,
        // sleeping 10 ms and running the looper each time (about 3 s of sleep at most), until the
        // drawable is Glide's bitmap.
        for (int i = 0; i < 300 && !(avatar.getDrawable() instanceof GlideBitmapDrawable); i++) {
            Thread.sleep(10);
            TestSupport.idle();
        }
        assertTrue(avatar.getDrawable() instanceof GlideBitmapDrawable);
    }

    @Test
    public void refusesBlankNicknameCameraAndCancel() throws Exception {
        UserInfoActivity_ screen = open();
        // Two spaces count as a blank nickname.
        type(screen, R.id.nickNameEdittext, "  ");
        click(screen, R.id.btn_upload);
        assertEquals(string(R.string.nickname_null), toast());

        assertFalse(pick(screen, 1).isShowing());
        // The camera item reports "相机不可用", the failure text of GalleryFinal.openCamera, as a
        // toast.
        assertEquals("相机不可用", toast());
        // Item 3 cancels: the menu closes and the screen stays open.
        assertFalse(pick(screen, 3).isShowing());
        assertFalse(screen.isFinishing());
    }
}
