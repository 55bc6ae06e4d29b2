/*
 * Robolectric tests that use the app as a user would. Setup goes through the real picker with a
 * solid 320x300 PNG and builds the editor from the intent the picker started, so every test begins
 * with cropped set and a fresh editor. Clicks idle the main looper before asserting, touches are
 * built by hand, transforms are read from image matrices, and colours are compared per channel
 * with a tolerance.
 */
package com.zenveza.ramadan.kareem.photo.frame.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

/**
 * NATIVE graphics gives real Bitmap, Canvas and PNG/JPEG encoding, which the pixel and file-format
 * checks rely on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Ramadan_Kareem_Frame_EditActivityTest {

    /**
     * Opaque fill of the test photo; assertPhotoAndFrame expects it at the centre of a flattened
     * or saved image.
     */
    static final int PHOTO = 0xFF2040C0;

    Ramadan_Kareem_Frame_EditActivity editor;
    ImageView photo;

    /** The app as its user starts it: the picker, a photo handed back by the system picker, the editor. */
    @Before
    public void openEditor() throws Exception {
        Ramadan_Kareem_Pick_image picker = Robolectric.buildActivity(Ramadan_Kareem_Pick_image.class).setup().visible().get();
        picker.findViewById(R.id.pick).performClick();
        Intent request = shadowOf(picker).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, request.getAction());
        assertEquals("image/*", request.getType());

        // A cancel must start nothing; asserting that here also means the later
        // getNextStartedActivity can only return what the OK result started.
        shadowOf(picker).receiveResult(request, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(picker).getNextStartedActivity());

        Bitmap shot = Bitmap.createBitmap(320, 300, Bitmap.Config.ARGB_8888);
        shot.eraseColor(PHOTO);
        File file = new File(picker.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(picker).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        Intent next = shadowOf(picker).getNextStartedActivity();
        assertEquals(Ramadan_Kareem_Frame_EditActivity.class.getName(), next.getComponent().getClassName());
        editor = Robolectric.buildActivity(Ramadan_Kareem_Frame_EditActivity.class, next).setup().visible().get();
        photo = editor.findViewById(R.id.selected_image);
    }

    @Test
    public void startShowsThePickedPhoto() {
        Bitmap shown = ((BitmapDrawable) photo.getDrawable()).getBitmap();
        assertEquals(320, shown.getWidth());
        assertEquals(PHOTO, shown.getPixel(10, 10));
        assertEquals(ImageView.ScaleType.MATRIX, photo.getScaleType());
    }

    @Test
    public void fitTogglesBetweenFitXYAndMatrix() {
        click(R.id.fit);
        assertEquals(ImageView.ScaleType.FIT_XY, photo.getScaleType());
        click(R.id.fit);
        assertEquals(ImageView.ScaleType.MATRIX, photo.getScaleType());
    }

    @Test
    public void dragTranslatesByTheOffsetFromTheGestureStart() {
        touch(photo, MotionEvent.ACTION_DOWN, 100, 100);
        touch(photo, MotionEvent.ACTION_MOVE, 130, 90);
        touch(photo, MotionEvent.ACTION_MOVE, 140, 100);
        // Offsets from the down point are (30,-10) and then (40,0). A result of (40,0) means each
        // move starts again from the matrix saved at down; adding every offset would give
        // (70,-10).
        assertEquals(40f, value(photo, Matrix.MTRANS_X), 0.01f);
        assertEquals(0f, value(photo, Matrix.MTRANS_Y), 0.01f);
    }

    @Test
    public void twoFingersZoomOnlyWhenMoreThanTenPixelsApart() {
        touch(photo, MotionEvent.ACTION_DOWN, 100, 100);
        touch(photo, MotionEvent.ACTION_POINTER_DOWN, 100, 100, 110, 100);
        // The fingers go down exactly 10 px apart, which is not more than 10, so zoom never starts
        // and spreading them to 100 px leaves scale 1.
        touch(photo, MotionEvent.ACTION_MOVE, 100, 100, 200, 100);
        assertEquals(1f, value(photo, Matrix.MSCALE_X), 0.01f);
        touch(photo, MotionEvent.ACTION_UP, 100, 100);

        touch(photo, MotionEvent.ACTION_DOWN, 50, 100);
        touch(photo, MotionEvent.ACTION_POINTER_DOWN, 50, 100, 250, 100);
        touch(photo, MotionEvent.ACTION_MOVE, 0, 100, 300, 100);
        // The fingers spread from 200 px apart to 300 px, so scale is 300 / 200 = 1.5.
        assertEquals(1.5f, value(photo, Matrix.MSCALE_X), 0.01f);
    }

    @Test
    public void liftingAFingerEndsTheGesture() {
        touch(photo, MotionEvent.ACTION_DOWN, 50, 100);
        touch(photo, MotionEvent.ACTION_POINTER_DOWN, 50, 100, 250, 100);
        touch(photo, MotionEvent.ACTION_POINTER_UP, 50, 100, 250, 100);
        // From the down at (50,100), a drag to (0,150) would shift by (-50,50). Identity shows
        // that after POINTER_UP a one-finger move neither drags nor zooms.
        touch(photo, MotionEvent.ACTION_MOVE, 0, 150);
        assertTrue(photo.getImageMatrix().isIdentity());
    }

    @Test
    public void tabsShowExactlyOnePanel() {
        View stickerOverlay = editor.findViewById(R.id.setimagemstcks);
        click(R.id.image_2);
        assertVisiblePanel(R.id.frames_fun);
        click(R.id.image_5);
        click(R.id.s_1);
        assertVisiblePanel(R.id.stickers);
        click(R.id.image_3);
        assertVisiblePanel(R.id.frames_beauty);
        // s_1 put a sticker up, so this checks that changing tabs hides the sticker overlay as
        // well as the sticker panel.
        assertEquals(View.INVISIBLE, stickerOverlay.getVisibility());
        click(R.id.image_1);
        assertVisiblePanel(R.id.frames_birthday);
    }

    @Test
    public void frameThumbnailPutsItsFrameOnThePhoto() {
        ImageView frame = editor.findViewById(R.id.setimagemalitry);
        click(R.id.f_2);
        assertEquals(View.VISIBLE, frame.getVisibility());
        assertTrue(sameImage(frame, R.mipmap.ramadan_kareem_f2));
        assertTrue(sameImage(editor.findViewById(R.id.f_2), R.mipmap.ramadan_kareem_f2));
    }

    @Test
    public void stickerThumbnailShowsAStickerThatDrags() {
        ImageView sticker = editor.findViewById(R.id.setimagemstcks);
        click(R.id.image_5);
        click(R.id.s_2);
        assertEquals(View.VISIBLE, sticker.getVisibility());
        assertTrue(sameImage(sticker, R.mipmap.ramadan_kareem_s2));
        // Translation is the move minus the down: (30-10, 50-10) = (20, 40).
        touch(sticker, MotionEvent.ACTION_DOWN, 10, 10);
        touch(sticker, MotionEvent.ACTION_MOVE, 30, 50);
        assertEquals(20f, value(sticker, Matrix.MTRANS_X), 0.01f);
        assertEquals(40f, value(sticker, Matrix.MTRANS_Y), 0.01f);

        // The photo keeps its own transform.
        touch(photo, MotionEvent.ACTION_DOWN, 100, 100);
        // A down and up with no move keep the photo at identity; if it shared the sticker's matrix
        // it would read (20,40) here.
        touch(photo, MotionEvent.ACTION_UP, 100, 100);
        assertTrue(photo.getImageMatrix().isIdentity());
    }

    @Test
    public void doneFlattensPhotoAndFrameAndFreezesGestures() {
        click(R.id.h_1);
        click(R.id.done);
        Bitmap flat = ((BitmapDrawable) photo.getDrawable()).getBitmap();
        assertPhotoAndFrame(flat, R.mipmap.ramadan_kareem_h1);
        assertEquals(View.INVISIBLE, editor.findViewById(R.id.setimagemalitry).getVisibility());
        assertNotNull(((ImageView) editor.findViewById(R.id.pickImage)).getDrawable());

        touch(photo, MotionEvent.ACTION_DOWN, 100, 100);
        touch(photo, MotionEvent.ACTION_MOVE, 130, 90);
        // A live drag would have put (30,-10) into editor.matrix; identity shows that done stops
        // the photo's gestures.
        assertTrue(editor.matrix.isIdentity());
    }

    @Test
    public void changeBackShowsThePickedPhotoAgain() {
        click(R.id.done);
        click(R.id.change_back);
        assertTrue(photo.isEnabled());
        // Reference equality: the photo shows the picker's Bitmap object itself, not a copy or the
        // flattened image.
        assertTrue(Ramadan_Kareem_Pick_image.cropped == ((BitmapDrawable) photo.getDrawable()).getBitmap());
        assertEquals(ImageView.ScaleType.MATRIX, photo.getScaleType());
        // pickImage still holds a BitmapDrawable, now wrapping a null bitmap; a null drawable
        // would make this line throw instead.
        assertNull(((BitmapDrawable) ((ImageView) editor.findViewById(R.id.pickImage)).getDrawable()).getBitmap());
    }

    @Test
    public void saveWritesAPngOnYesAndNothingOnNo() throws Exception {
        File folder = new File(Environment.getExternalStorageDirectory(), "DCIM/Ramadan Kareem Photo Frame");
        click(R.id.b_1);
        click(R.id.save);
        answer(DialogInterface.BUTTON_NEGATIVE);
        // Answering no must not even create the folder, so the single file found below can only
        // come from the yes.
        assertFalse(folder.exists());

        click(R.id.save);
        answer(DialogInterface.BUTTON_POSITIVE);
        File[] saved = folder.listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().matches("IMG_\\d+\\.png"));
        byte[] png = Files.readAllBytes(saved[0].toPath());
        // A PNG file opens with byte 0x89 followed by the ASCII letters PNG, so bytes 1 to 3 read
        // "PNG".
        assertEquals("PNG", new String(png, 1, 3));
        // The file holds the photo with frame b1 drawn in, even though done was never clicked.
        assertPhotoAndFrame(BitmapFactory.decodeByteArray(png, 0, png.length), R.mipmap.ramadan_kareem_b1);
        assertEquals("saved successfully", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareSendsTheImageThroughAChooser() {
        // The device's MediaStore: the first image inserted gets id 1.
        ByteArrayOutputStream stored = new ByteArrayOutputStream();
        Uri stream = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1");
        shadowOf(editor.getContentResolver()).registerOutputStream(stream, stored);
        click(R.id.share);
        // 0xFF 0xD8 starts every JPEG, so share writes a JPEG where save writes a PNG.
        assertEquals(0xFF, stored.toByteArray()[0] & 0xFF);
        assertEquals(0xD8, stored.toByteArray()[1] & 0xFF);
        Intent chooser = shadowOf(editor).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        assertEquals(stream, send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals("Ramadan Kareem Photo Frame", send.getStringExtra(Intent.EXTRA_SUBJECT));

        // A store that cannot take the next image: nothing is shared, and the user is told.
        click(R.id.share);
        // Only id 1 has a registered stream, so storing the second image, id 2, fails. The first
        // chooser was already taken off the queue above, so null means this click started nothing.
        assertNull(shadowOf(editor).getNextStartedActivity());
        assertEquals("could not share the image", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void adThumbnailsShowALoadedInterstitialAndLoadTheNext() {
        assertTrue(Ramadan_Kareem_AdMob.mInterstitialAd.isLoaded());
        int[] shown = {0};
        // A fresh ad starts unloaded; this subclass keeps InterstitialAd's load and show and only
        // counts calls to show.
        Ramadan_Kareem_AdMob.mInterstitialAd = new InterstitialAd(editor) {
            @Override
            public void show() {
                shown[0]++;
                super.show();
            }
        };
        click(R.id.s_3);
        // With nothing loaded, the click shows nothing. The next assertion still finds an ad
        // loaded, so the click also loads one.
        assertEquals(0, shown[0]);
        assertTrue(Ramadan_Kareem_AdMob.mInterstitialAd.isLoaded());
        click(R.id.s_3);
        click(R.id.s_1);
        // Of the last two clicks, exactly one reached show().
        assertEquals(1, shown[0]);
        // InterstitialAd.show() clears loaded, so true here means a load came after that show.
        assertTrue(Ramadan_Kareem_AdMob.mInterstitialAd.isLoaded());
    }

    private void click(int id) {
        editor.findViewById(id).performClick();
        // Idling runs whatever the click posted, such as dialog or toast work, before the caller
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void answer(int button) {
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Sends one touch event; xy holds x and y for each finger down. */
    private static void touch(View view, int action, float... xy) {
        // Coordinates come in x,y pairs, so 4 values make 2 fingers; an odd last value is dropped
        // by the integer division.
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        // Down and event times are 0 and the other fields are neutral. The action holds no index
        // bits, so POINTER_DOWN and POINTER_UP name pointer index 0.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    private static float value(ImageView view, int index) {
        float[] values = new float[9];
        view.getImageMatrix().getValues(values);
        return values[index];
    }

    /**
     * All four panels are checked: the given one must be VISIBLE and the rest INVISIBLE, so GONE
     * fails too.
     */
    private void assertVisiblePanel(int id) {
        for (int panel : new int[] {R.id.frames_birthday, R.id.frames_fun, R.id.frames_beauty, R.id.stickers}) {
            assertEquals(panel == id ? View.VISIBLE : View.INVISIBLE, editor.findViewById(panel).getVisibility());
        }
    }

    private boolean sameImage(ImageView view, int mipmap) {
        // sameAs needs equal size, config and pixels, so the view must hold the resource as
        // decoded at the same density.
        return ((BitmapDrawable) view.getDrawable()).getBitmap().sameAs(BitmapFactory.decodeResource(editor.getResources(), mipmap));
    }

    /** The photo's colour in the middle, where no frame is, and the frame's colour at the left edge. */
    private void assertPhotoAndFrame(Bitmap image, int frame) {
        // The frame is sampled at (4,60) of its own resource but the image at x 4 and half its
        // height, so the check passes only if the border colour agrees between those rows.
        int frameColour = BitmapFactory.decodeResource(editor.getResources(), frame).getPixel(4, 60);
        assertNear(PHOTO, image.getPixel(image.getWidth() / 2, image.getHeight() / 2));
        assertNear(frameColour, image.getPixel(4, image.getHeight() / 2));
    }

    private static void assertNear(int expected, int actual) {
        // Shifts 0, 8 and 16 check blue, green and red; alpha is never compared. For example,
        // expected 0xFF2040C0 against 0xFF2345C0 differs by 0, 5 and 3, all within 8, so it
        // passes.
        for (int shift = 0; shift < 24; shift += 8) {
            int difference = Math.abs((expected >> shift & 0xFF) - (actual >> shift & 0xFF));
            assertTrue(String.format("%08x is not %08x", actual, expected), difference <= 8);
        }
    }
}
