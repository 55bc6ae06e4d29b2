/*
 * Runs the frame editor screen: the cropped photo is shown in an ImageView that the user drags,
 * pinch-scales and twists, while frame and sticker thumbnails swap the images on two overlay
 * views. onCreate looks up the views, calls initialization() to wire every click listener and both
 * gesture listeners, then layoutInitial() to find the thumbnail rows and ral1, and every tap
 * except fit then lands in the single onClick switch. The two touch listeners share the gesture
 * state fields mode, start, mid, oldDist, lastEvent and initialRotation. The photo's transform
 * lives in the class-level matrix, which overlay() also reads when done flattens the screen. Done
 * copies ral1's drawing cache into a bitmap shown in place of the photo, change_back restores the
 * photo, and save and share export ral1's drawing cache to a PNG file or to MediaStore.
 */
package com.zenveza.ramadan.kareem.photo.frame.image;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Editing screen: the cropped photo sits in imageView inside ral1, with frameOverlay and
 * stickerOverlay on top. Touch gestures move, scale and rotate the photo; "done" flattens ral1
 * into one bitmap; "save" and "share" export ral1 as it is drawn.
 */
public class Ramadan_Kareem_Frame_EditActivity extends Activity implements View.OnClickListener {

    // we can be in one of these 3 states
    static final int NONE = 0;
    /**
     * The gesture mode is NONE between gestures and DRAG once a first finger goes down. It becomes
     * ZOOM only when a second finger lands more than 10 pixels from the first, and ACTION_MOVE
     * changes a matrix only in DRAG or ZOOM.
     */
    static final int DRAG = 1;
    static final int ZOOM = 2;

    /**
     * bitmap holds the cropped photo, or after done the result of overlay(). bmap is overwritten
     * with a render of the touched view on every touch event. screenshot and sourceBitmap are the
     * two inputs done passes to overlay().
     */
    Bitmap bitmap, bmap, screenshot, sourceBitmap;
    /**
     * pickImage receives the unflattened screenshot as a side effect of overlay() and is cleared
     * again by change_back.
     */
    ImageView imageView, stickerOverlay, pickImage;
    ImageView birthday, fun, beauty, stickers, love;
    /**
     * The four action buttons share the activity as their click listener, so each one is handled
     * by a case in onClick rather than by its own listener.
     */
    ImageView done, save, share, changeBack;

    /**
     * The category tabs swap the four panels: each tab shows one and hides the other three. ral1
     * is the container whose drawing cache becomes every image that done, save and share produce.
     */
    RelativeLayout birthdayPanel, funPanel, beautyPanel, stickerPanel, ral1;
    LinearLayout gts_birthday;

    /**
     * Sticker thumbnails; initialization() looks up s_1 to s_38 and gives each the activity as
     * click listener, and each has its own case in onClick.
     */
    ImageView s_1, s_2, s_3, s_4, s_5, s_6, s_7, s_8, s_9, s_10, s_11, s_12, s_13, s_14, s_15, s_16, s_17, s_18, s_19;
    ImageView s_20, s_21, s_22, s_23, s_24, s_25, s_26, s_27, s_28, s_29, s_30, s_31, s_32, s_33, s_34, s_35, s_36, s_37, s_38;
    /**
     * Birthday-row frame thumbnails; initialization() looks up and wires h_1 to h_25, and onClick
     * has a case for each of those.
     */
    ImageView h_1, h_2, h_3, h_4, h_5, h_6, h_7, h_8, h_9, h_10, h_11, h_12, h_13, h_14, h_15, h_16, h_17, h_18, h_19, h_20, h_21, h_22, h_23, h_24, h_25;
    ImageView h_26, h_27, h_28, h_29, h_30, h_31, h_32, h_33, h_34, h_35, h_36, h_37, h_38;
    /**
     * Fun-row frame thumbnails; initialization() looks up and wires f_1 to f_21, each with a case
     * in onClick.
     */
    ImageView f_1, f_2, f_3, f_4, f_5, f_6, f_7, f_8, f_9, f_10, f_11, f_12, f_13, f_14, f_15, f_16, f_17, f_18, f_19, f_20, f_21;
    ImageView f_22, f_23, f_24, f_25, f_26, f_27, f_28, f_29, f_30, f_31, f_32;
    /**
     * Beauty-row frame thumbnails; initialization() looks up and wires b_1 to b_15, each with a
     * case in onClick.
     */
    ImageView b_1, b_2, b_3, b_4, b_5, b_6, b_7, b_8, b_9, b_10, b_11, b_12, b_13, b_14, b_15;
    ImageView b_16, b_17, b_18, b_19, b_20, b_21, b_22, b_23, b_24, b_25, b_26, b_27, b_28, b_29;
    ImageView b_30, b_31, b_32, b_33, b_34, b_35, b_36, b_37, b_38, b_39, b_40, b_41, b_42;

    /**
     * Set by saveBitmap() to the file it just created and read by createShareIntent(); it stays
     * null until the first save.
     */
    File imagePath;
    /**
     * Incremented on each tap of save, before the confirmation dialog opens, so it counts taps
     * whether or not the user confirms.
     */
    int counter = 0;
    /**
     * Toggle button that flips imageView between MATRIX and FIT_XY; its listener is an anonymous
     * class set in onCreate, so it never reaches onClick.
     */
    ImageView fit;
    /**
     * True while imageView uses ScaleType.MATRIX. The fit button flips it together with the scale
     * type, and done and change_back set it with theirs.
     */
    boolean usesMatrix = true;
    /**
     * Horizontal rows of thumbnails; each frame or sticker tap sets its own row visible again.
     */
    HorizontalScrollView layout_birthday, layout_fun, layout_beauty, layout_stickers, layout_love;
    /**
     * Frame image shown above the photo. It has no touch listener, so it stays where the layout
     * places it while the photo moves beneath it.
     */
    ImageView frameOverlay;
    /**
     * Angle in degrees of the line from the first to the second finger, taken when the second
     * finger lands. Each later move subtracts it from the current angle to get the twist since
     * then.
     */
    float initialRotation = 0.0f;

    // these matrices will be used to scale points of the image
    Matrix matrix = new Matrix();
    /**
     * matrix and savedMatrix hold the photo's transform; the sticker's listener keeps its own pair.
     * Both touch listeners share start, mid, mode and oldDist. savedMatrix is the snapshot taken
     * when a gesture begins. Every move rebuilds matrix from it, so offsets are measured from the
     * gesture start instead of piling up per event.
     */
    Matrix savedMatrix = new Matrix();

    // these PointF objects are used to record the point(s) the user is
    // touching
    private PointF start = new PointF();
    /**
     * Midpoint of the two fingers at ACTION_POINTER_DOWN, the fixed pivot for pinch scaling until
     * the gesture ends.
     */
    private PointF mid = new PointF();
    /**
     * Finger spacing at ACTION_POINTER_DOWN; each pinch move divides the new spacing by it. It
     * starts at 1, and ZOOM is entered only when the measured value exceeds 10, so the divisor in
     * ZOOM is always above 10.
     */
    float oldDist = 1f;
    /**
     * Positions of the first two fingers recorded at ACTION_POINTER_DOWN, in the order x0, x1, y0,
     * y1. The listeners only test it against null, which marks that a second finger has landed in
     * the current gesture.
     */
    float[] lastEvent = null;

    /**
     * Shared by both touch listeners, so a gesture on one view sets the mode the other sees on its
     * next event.
     */
    int mode = NONE;
    /**
     * Finger-line angle at the latest pinch move; it is kept as a field but recomputed on every
     * move before use.
     */
    float newRot = 0.0f;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view must be set before the findViewById calls below, or every lookup
        // returns null.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ramadan_kareem_frame_activity_edit);
        // Starts the Mobile Ads SDK with an empty completion callback before the app's own ad
        // helpers and the banner request run.
        MobileAds.initialize(this, initializationStatus -> {
        });
        // The same Ramadan_Kareem_AdMob.loadIntAdd call follows every Ramadan_Kareem_MyAd.show in
        // onClick and in the save dialog.
        Ramadan_Kareem_AdMob.init(this);
        Ramadan_Kareem_AdMob.loadIntAdd(this);
        // The banner loads a default request built with no extra options; it is separate from the
        // interstitial calls made from onClick.
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        stickerOverlay = (ImageView) findViewById(R.id.setimagemstcks);
        frameOverlay = (ImageView) findViewById(R.id.setimagemalitry);
        imageView = (ImageView) findViewById(R.id.selected_image);
        pickImage = (ImageView) findViewById(R.id.pickImage);
        // The photo comes from a static field on Ramadan_Kareem_Pick_image rather than from the
        // Intent; change_back reads the same field again to restore it, and a null value leaves
        // imageView empty.
        bitmap = Ramadan_Kareem_Pick_image.cropped;
        imageView.setImageBitmap(bitmap);
        // initialization() must run after imageView and stickerOverlay are looked up, because it
        // attaches touch listeners to both. layoutInitial() must run before any click, because
        // onClick uses layout_* and ral1.
        initialization();
        layoutInitial();
        // fit is looked up after initialization(), which never touches it, so the order here does
        // not matter for it.
        fit = (ImageView) findViewById(R.id.fit);
        // MATRIX is the start state so setImageMatrix() in the touch listener takes effect.
        // usesMatrix starts true to match.
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        // FIT_XY stretches the drawable to the view and ignores the image matrix. Gestures still
        // update matrix while fit is on, and ImageView keeps the last matrix set, so the result
        // appears once MATRIX is restored. Example: with fit on, a drag of (30, 60) shows no
        // movement; toggling fit off shows the photo shifted by (30, 60).
        fit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (usesMatrix) {

                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    usesMatrix = false;
                } else {

                    imageView.setScaleType(ImageView.ScaleType.MATRIX);
                    usesMatrix = true;
                }
            }
        });
    }

    /**
     * Finds every button and thumbnail and makes the activity its click listener, then attaches
     * the two gesture listeners. Thumbnails act only through onClick's switch, so a thumbnail
     * wired here also needs a matching case there to do anything.
     */
    private void initialization() {
        done = (ImageView) findViewById(R.id.done);
        done.setOnClickListener(this);
        save = (ImageView) findViewById(R.id.save);
        save.setOnClickListener(this);

        share = (ImageView) findViewById(R.id.share);
        share.setOnClickListener(this);
        changeBack = (ImageView) findViewById(R.id.change_back);
        changeBack.setOnClickListener(this);

        // The category tabs use the ids image_1, image_2, image_3 and image_5; onClick switches on
        // exactly these ids to swap the panels.
        birthday = (ImageView) findViewById(R.id.image_1);
        birthday.setOnClickListener(this);

        fun = (ImageView) findViewById(R.id.image_2);
        fun.setOnClickListener(this);

        beauty = (ImageView) findViewById(R.id.image_3);
        beauty.setOnClickListener(this);


        stickers = (ImageView) findViewById(R.id.image_5);
        stickers.setOnClickListener(this);


        // The panel layouts get no listener of their own; onClick only toggles their visibility
        // when a tab is tapped.
        birthdayPanel = (RelativeLayout) findViewById(R.id.frames_birthday);
        funPanel = (RelativeLayout) findViewById(R.id.frames_fun);
        beautyPanel = (RelativeLayout) findViewById(R.id.frames_beauty);

        stickerPanel = (RelativeLayout) findViewById(R.id.stickers);

        // Sticker thumbnails: each tap reaches onClick, which puts the matching image into
        // stickerOverlay and shows it.
        s_1 = (ImageView) findViewById(R.id.s_1);
        s_1.setOnClickListener(this);

        s_2 = (ImageView) findViewById(R.id.s_2);
        s_2.setOnClickListener(this);

        s_3 = (ImageView) findViewById(R.id.s_3);
        s_3.setOnClickListener(this);
        s_4 = (ImageView) findViewById(R.id.s_4);
        s_4.setOnClickListener(this);
        s_5 = (ImageView) findViewById(R.id.s_5);
        s_5.setOnClickListener(this);
        s_6 = (ImageView) findViewById(R.id.s_6);
        s_6.setOnClickListener(this);
        s_7 = (ImageView) findViewById(R.id.s_7);
        s_7.setOnClickListener(this);
        s_8 = (ImageView) findViewById(R.id.s_8);
        s_8.setOnClickListener(this);

        s_9 = (ImageView) findViewById(R.id.s_9);
        s_9.setOnClickListener(this);

        s_10 = (ImageView) findViewById(R.id.s_10);
        s_10.setOnClickListener(this);

        s_11 = (ImageView) findViewById(R.id.s_11);
        s_11.setOnClickListener(this);
        s_12 = (ImageView) findViewById(R.id.s_12);
        s_12.setOnClickListener(this);
        s_13 = (ImageView) findViewById(R.id.s_13);
        s_13.setOnClickListener(this);
        s_14 = (ImageView) findViewById(R.id.s_14);
        s_14.setOnClickListener(this);

        s_15 = (ImageView) findViewById(R.id.s_15);

        s_15.setOnClickListener(this);

        s_16 = (ImageView) findViewById(R.id.s_16);
        s_16.setOnClickListener(this);



        s_17 = (ImageView) findViewById(R.id.s_17);
        s_17.setOnClickListener(this);



        s_18 = (ImageView) findViewById(R.id.s_18);
        s_18.setOnClickListener(this);


        s_19 = (ImageView) findViewById(R.id.s_19);
        s_19.setOnClickListener(this);

        s_20 = (ImageView) findViewById(R.id.s_20);
        s_20.setOnClickListener(this);


        s_21 = (ImageView) findViewById(R.id.s_21);
        s_21.setOnClickListener(this);

        s_22 = (ImageView) findViewById(R.id.s_22);
        s_22.setOnClickListener(this);

        s_23 = (ImageView) findViewById(R.id.s_23);
        s_23.setOnClickListener(this);


        s_24 = (ImageView) findViewById(R.id.s_24);
        s_24.setOnClickListener(this);

        s_25 = (ImageView) findViewById(R.id.s_25);
        s_25.setOnClickListener(this);


        s_26 = (ImageView) findViewById(R.id.s_26);
        s_26.setOnClickListener(this);

        s_27 = (ImageView) findViewById(R.id.s_27);
        s_27.setOnClickListener(this);


        s_28 = (ImageView) findViewById(R.id.s_28);
        s_28.setOnClickListener(this);
        s_29 = (ImageView) findViewById(R.id.s_29);
        s_29.setOnClickListener(this);
        s_30 = (ImageView) findViewById(R.id.s_30);
        s_30.setOnClickListener(this);
        s_31 = (ImageView) findViewById(R.id.s_31);
        s_31.setOnClickListener(this);
        s_32 = (ImageView) findViewById(R.id.s_32);
        s_32.setOnClickListener(this);
        s_33 = (ImageView) findViewById(R.id.s_33);
        s_33.setOnClickListener(this);
        s_34 = (ImageView) findViewById(R.id.s_34);
        s_34.setOnClickListener(this);
        s_35 = (ImageView) findViewById(R.id.s_35);
        s_35.setOnClickListener(this);
        s_36 = (ImageView) findViewById(R.id.s_36);
        s_36.setOnClickListener(this);
        s_37 = (ImageView) findViewById(R.id.s_37);
        s_37.setOnClickListener(this);
        s_38 = (ImageView) findViewById(R.id.s_38);
        s_38.setOnClickListener(this);
///Happy Birthday Frames ID's
        h_1 = (ImageView) findViewById(R.id.h_1);
        // Each birthday thumbnail tap reaches onClick, which puts the matching frame image into
        // frameOverlay.
        h_1.setOnClickListener(this);
        h_2 = (ImageView) findViewById(R.id.h_2);
        h_2.setOnClickListener(this);
        h_3 = (ImageView) findViewById(R.id.h_3);
        h_3.setOnClickListener(this);
        h_4 = (ImageView) findViewById(R.id.h_4);
        h_4.setOnClickListener(this);
        h_5 = (ImageView) findViewById(R.id.h_5);
        h_5.setOnClickListener(this);
        h_6 = (ImageView) findViewById(R.id.h_6);
        h_6.setOnClickListener(this);
        h_7 = (ImageView) findViewById(R.id.h_7);
        h_7.setOnClickListener(this);
        h_8 = (ImageView) findViewById(R.id.h_8);
        h_8.setOnClickListener(this);
        h_9 = (ImageView) findViewById(R.id.h_9);
        h_9.setOnClickListener(this);
        h_10 = (ImageView) findViewById(R.id.h_10);
        h_10.setOnClickListener(this);
        h_11 = (ImageView) findViewById(R.id.h_11);
        h_11.setOnClickListener(this);
        h_12 = (ImageView) findViewById(R.id.h_12);
        h_12.setOnClickListener(this);
        h_13 = (ImageView) findViewById(R.id.h_13);
        h_13.setOnClickListener(this);
        h_14 = (ImageView) findViewById(R.id.h_14);
        h_14.setOnClickListener(this);
        h_15 = (ImageView) findViewById(R.id.h_15);
        h_15.setOnClickListener(this);
        h_16 = (ImageView) findViewById(R.id.h_16);
        h_16.setOnClickListener(this);
        h_17 = (ImageView) findViewById(R.id.h_17);
        h_17.setOnClickListener(this);
        h_18 = (ImageView) findViewById(R.id.h_18);
        h_18.setOnClickListener(this);
        h_19 = (ImageView) findViewById(R.id.h_19);
        h_19.setOnClickListener(this);
        h_20 = (ImageView) findViewById(R.id.h_20);
        h_20.setOnClickListener(this);
        h_21 = (ImageView) findViewById(R.id.h_21);
        h_21.setOnClickListener(this);
        h_22 = (ImageView) findViewById(R.id.h_22);
        h_22.setOnClickListener(this);
        h_23 = (ImageView) findViewById(R.id.h_23);
        h_23.setOnClickListener(this);
        h_24 = (ImageView) findViewById(R.id.h_24);
        h_24.setOnClickListener(this);
        h_25 = (ImageView) findViewById(R.id.h_25);
        h_25.setOnClickListener(this);///End Happy Birthday Frames ID's

        //Have fun  Frames ID's
        f_1 = (ImageView) findViewById(R.id.f_1);
        // Fun thumbnails feed the same frameOverlay as the birthday row, so a tap here replaces
        // any frame picked from another row.
        f_1.setOnClickListener(this);
        f_2 = (ImageView) findViewById(R.id.f_2);
        f_2.setOnClickListener(this);
        f_3 = (ImageView) findViewById(R.id.f_3);
        f_3.setOnClickListener(this);
        f_4 = (ImageView) findViewById(R.id.f_4);
        f_4.setOnClickListener(this);
        f_5 = (ImageView) findViewById(R.id.f_5);
        f_5.setOnClickListener(this);
        f_6 = (ImageView) findViewById(R.id.f_6);
        f_6.setOnClickListener(this);
        f_7 = (ImageView) findViewById(R.id.f_7);
        f_7.setOnClickListener(this);
        f_8 = (ImageView) findViewById(R.id.f_8);
        f_8.setOnClickListener(this);
        f_9 = (ImageView) findViewById(R.id.f_9);
        f_9.setOnClickListener(this);
        f_10 = (ImageView) findViewById(R.id.f_10);
        f_10.setOnClickListener(this);
        f_11 = (ImageView) findViewById(R.id.f_11);
        f_11.setOnClickListener(this);
        f_12 = (ImageView) findViewById(R.id.f_12);
        f_12.setOnClickListener(this);
        f_13 = (ImageView) findViewById(R.id.f_13);
        f_13.setOnClickListener(this);
        f_14 = (ImageView) findViewById(R.id.f_14);
        f_14.setOnClickListener(this);
        f_15 = (ImageView) findViewById(R.id.f_15);
        f_15.setOnClickListener(this);
        f_16 = (ImageView) findViewById(R.id.f_16);
        f_16.setOnClickListener(this);
        f_17 = (ImageView) findViewById(R.id.f_17);
        f_17.setOnClickListener(this);
        f_18 = (ImageView) findViewById(R.id.f_18);
        f_18.setOnClickListener(this);
        f_19 = (ImageView) findViewById(R.id.f_19);
        f_19.setOnClickListener(this);
        f_20 = (ImageView) findViewById(R.id.f_20);
        f_20.setOnClickListener(this);
        f_21 = (ImageView) findViewById(R.id.f_21);
        f_21.setOnClickListener(this);
        ///End Have fun  Frames ID's


        //Beauty Frames ID's
        b_1 = (ImageView) findViewById(R.id.b_1);
        // Beauty thumbnails also feed frameOverlay, so at most one frame from any of the three
        // rows is shown at a time.
        b_1.setOnClickListener(this);
        b_2 = (ImageView) findViewById(R.id.b_2);
        b_2.setOnClickListener(this);
        b_3 = (ImageView) findViewById(R.id.b_3);
        b_3.setOnClickListener(this);
        b_4 = (ImageView) findViewById(R.id.b_4);
        b_4.setOnClickListener(this);
        b_5 = (ImageView) findViewById(R.id.b_5);
        b_5.setOnClickListener(this);
        b_6 = (ImageView) findViewById(R.id.b_6);
        b_6.setOnClickListener(this);
        b_7 = (ImageView) findViewById(R.id.b_7);
        b_7.setOnClickListener(this);
        b_8 = (ImageView) findViewById(R.id.b_8);
        b_8.setOnClickListener(this);
        b_9 = (ImageView) findViewById(R.id.b_9);
        b_9.setOnClickListener(this);
        b_10 = (ImageView) findViewById(R.id.b_10);
        b_10.setOnClickListener(this);
        b_11 = (ImageView) findViewById(R.id.b_11);
        b_11.setOnClickListener(this);
        b_12 = (ImageView) findViewById(R.id.b_12);
        b_12.setOnClickListener(this);
        b_13 = (ImageView) findViewById(R.id.b_13);
        b_13.setOnClickListener(this);
        b_14 = (ImageView) findViewById(R.id.b_14);
        b_14.setOnClickListener(this);
        b_15 = (ImageView) findViewById(R.id.b_15);
        b_15.setOnClickListener(this);
        // Returning true from every event claims the whole gesture, so after ACTION_DOWN this
        // listener keeps getting ACTION_MOVE and the up events. Android calls it only while
        // imageView is enabled, which done turns off and change_back turns back on.
        imageView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // The cast holds because this listener is attached only to imageView.
                ImageView view = (ImageView) v;

                // Masking drops the pointer-index bits, so ACTION_POINTER_DOWN and
                // ACTION_POINTER_UP match here whichever finger caused them.
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    // when the first finger touches the screen
                    case MotionEvent.ACTION_DOWN:
                        // Snapshot the current transform so each move is rebuilt from it; without
                        // this a new drag would restart from the previous gesture's snapshot and
                        // the photo would jump back.
                        savedMatrix.set(matrix);
                        // Drag offsets are measured from this first-finger position for the rest
                        // of the gesture.
                        start.set(event.getX(), event.getY());
                        mode = DRAG;
                        // A new gesture has no second finger yet, so the two-finger record is
                        // cleared and the rotation branch stays off.
                        lastEvent = null;
                        break;
                    // when a second finger touch the screen
                    case MotionEvent.ACTION_POINTER_DOWN:
                        // The spacing is stored before the threshold check so ACTION_MOVE can
                        // divide by it. At 10 pixels or less the fingers count as one point: mode
                        // stays DRAG and no new snapshot is taken, since a tiny divisor would make
                        // the next scale leap, for example 300 / 2 = 150 times.
                        oldDist = spacing(event);
                        if (oldDist > 10f) {
                            // Snapshotting again here makes the pinch start from the current
                            // dragged position rather than from the transform at ACTION_DOWN.
                            savedMatrix.set(matrix);
                            midPoint(mid, event);
                            mode = ZOOM;
                        }

                        // The record is filled however close the fingers are; its presence is what
                        // lets the rotation branch run on later moves.
                        lastEvent = new float[4];
                        lastEvent[0] = event.getX(0);
                        lastEvent[1] = event.getX(1);
                        lastEvent[2] = event.getY(0);
                        lastEvent[3] = event.getY(1);
                        // Taking the baseline angle now means the first move after this event
                        // rotates by only the twist since the second finger landed, close to zero.
                        initialRotation = rotation(event);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        if (mode == DRAG) {
                            // Example: the finger went down at (100, 200) and is now at (130,
                            // 260), so the photo moves by (30, 60) from savedMatrix. Because
                            // matrix is reset first, the offset is the total since the gesture
                            // began, not a per-event step.
                            matrix.set(savedMatrix);
                            float dx = event.getX() - start.x;
                            float dy = event.getY() - start.y;
                            matrix.postTranslate(dx, dy);

                        } else if (mode == ZOOM) {
                            // pinch zooming
                            float newDist = spacing(event);
                            // At 10 pixels or less the scale step is skipped for this event and
                            // matrix is not reset from savedMatrix.
                            if (newDist > 10f) {
                                matrix.set(savedMatrix);
                                // Example: fingers 200 pixels apart when the second landed and 300
                                // apart now give scale 1.5 about mid; bringing them to 100 gives
                                // 0.5. Since matrix was just reset to savedMatrix, this is the
                                // total scale since the pinch began.
                                float scale = newDist / oldDist;
                                matrix.postScale(scale, scale, mid.x, mid.y);

                            }
                            // Rotation is stacked after the scale, using the twist since
                            // ACTION_POINTER_DOWN, with a pivot that moves with the photo so it
                            // turns about its own shown position rather than the view's corner.
                            if (lastEvent != null && event.getPointerCount() == 2 || event.getPointerCount() == 3) {

                                newRot = rotation(event);
                                // Example: the finger line was at 10 degrees when the second
                                // finger landed and is at 40 now, so r is 30, a clockwise turn
                                // because screen y grows downward. Crossing the 180-degree
                                // boundary makes r jump by 360, which draws the same orientation.
                                float r = newRot - initialRotation;
                                float[] values = new float[9];
                                matrix.getValues(values);
                                float tx = values[Matrix.MTRANS_X];
                                float ty = values[Matrix.MTRANS_Y];
                                float cx = view.getWidth() / 2;
                                float cy = view.getHeight() / 2;
                                // The pivot is the view's centre mapped through the matrix: the
                                // translation plus the scaled and rotated half size. width / 2 is
                                // integer division. Example: tx 50, ty 80, view 1080x1920, scale
                                // 1.5, no rotation: pivot (50 + 810, 80 + 1440) = (860, 1520).
                                float xc = values[Matrix.MSCALE_X] * cx + values[Matrix.MSKEW_X] * cy;
                                float yc = values[Matrix.MSKEW_Y] * cx + values[Matrix.MSCALE_Y] * cy;

                                matrix.postRotate(r, tx + xc, ty + yc);
                            }

                        }

                        break;
                    case MotionEvent.ACTION_UP:

                    // ACTION_UP falls through to here, so lifting any finger ends the gesture.
                    // After a pinch, the finger still down does nothing until it is lifted and a
                    // new ACTION_DOWN starts a drag.
                    case MotionEvent.ACTION_POINTER_UP:

                        mode = NONE;
                        lastEvent = null;
                        break;
                }

                // Applied after every event, including down and up, where it just re-sets the
                // unchanged matrix; it only shows while imageView is in MATRIX mode.
                view.setImageMatrix(matrix);
                // Renders the view with its new matrix into a fresh bitmap of the view's size on
                // every event and keeps it in bmap, replacing the previous one. RGB_565 has no
                // alpha channel, so areas the view leaves transparent come out black.
                bmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.RGB_565);
                Canvas canvas = new Canvas(bmap);
                view.draw(canvas);


                return true;
            }

            /**
             * Determine the space between the first two fingers
             */
            private float spacing(MotionEvent event) {
                // Only pointers 0 and 1 are used, so a third finger does not change the pinch
                // distance. Example: fingers at (100, 100) and (400, 500) give the square root of
                // 300 squared plus 400 squared, which is 500.
                float x = event.getX(0) - event.getX(1);
                float y = event.getY(0) - event.getY(1);
                return (float) Math.sqrt(x * x + y * y);
            }

            /**
             * Calculate the mid point of the first two fingers
             */
            private void midPoint(PointF point, MotionEvent event) {
                // Example: fingers at (100, 100) and (400, 500) give (250, 300). The result is
                // written into the point passed in, the shared mid field, rather than returned.
                float x = event.getX(0) + event.getX(1);
                float y = event.getY(0) + event.getY(1);
                point.set(x / 2, y / 2);
            }

            /**
             * Calculate and return rotation of line formed between the 2 finger touch points, using the horizontal axis as reference.
             */
            private float rotation(MotionEvent event) {
                // Math.atan2 returns a value from minus pi to pi, so the result lies between -180
                // and 180 degrees. Example: pointer 0 at (100, 100) and pointer 1 at (400, 500)
                // give atan2(-400, -300), about -126.87 degrees; which finger is pointer 0 decides
                // the sign, and swapping them shifts the angle by 180.
                double deltaX = (event.getX(0) - event.getX(1));
                double deltaY = (event.getY(0) - event.getY(1));
                double radians = Math.atan2(deltaY, deltaX);
                return (float) Math.toDegrees(radians);
            }
        });

        // Same gesture logic for the sticker overlay. The sticker keeps its own matrix and
        // savedMatrix, declared here, so its transform stays apart from the photo's.
        stickerOverlay.setOnTouchListener(new View.OnTouchListener() {

            // The sticker's matrix starts as identity, so its first gesture moves it from where
            // the view first draws it. overlay() reads the activity's matrix, so done never
            // applies this transform a second time.
            private final Matrix matrix = new Matrix();
            private final Matrix savedMatrix = new Matrix();

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // The cast holds because this listener is attached only to stickerOverlay. The
                // steps below mirror the photo listener event for event, sharing its mode, start,
                // mid, oldDist, lastEvent and initialRotation fields.
                ImageView view = (ImageView) v;

                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    // when the first finger touches the screen
                    case MotionEvent.ACTION_DOWN:
                        // The snapshot comes from the sticker's own matrix, so dragging the
                        // sticker leaves the photo's transform alone.
                        savedMatrix.set(matrix);
                        start.set(event.getX(), event.getY());
                        mode = DRAG;
                        lastEvent = null;
                        break;
                    // when a second finger touch the screen
                    case MotionEvent.ACTION_POINTER_DOWN:
                        // The same 10-pixel threshold as for the photo applies: closer fingers
                        // leave mode at DRAG and take no new snapshot.
                        oldDist = spacing(event);
                        if (oldDist > 10f) {
                            savedMatrix.set(matrix);
                            midPoint(mid, event);
                            mode = ZOOM;
                        }

                        lastEvent = new float[4];
                        lastEvent[0] = event.getX(0);
                        lastEvent[1] = event.getX(1);
                        lastEvent[2] = event.getY(0);
                        lastEvent[3] = event.getY(1);
                        initialRotation = rotation(event);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        if (mode == DRAG) {
                            // Example: a finger moving from (200, 300) to (150, 300) shifts the
                            // sticker 50 pixels left of its position at ACTION_DOWN.
                            matrix.set(savedMatrix);
                            float dx = event.getX() - start.x;
                            float dy = event.getY() - start.y;
                            matrix.postTranslate(dx, dy);

                        } else if (mode == ZOOM) {
                            // pinch zooming
                            float newDist = spacing(event);
                            if (newDist > 10f) {
                                matrix.set(savedMatrix);
                                // Example: spacing going from 120 to 240 pixels doubles the
                                // sticker about mid, relative to its size when the second finger
                                // landed.
                                float scale = newDist / oldDist;
                                matrix.postScale(scale, scale, mid.x, mid.y);

                            }
                            if (lastEvent != null && event.getPointerCount() == 2 || event.getPointerCount() == 3) {

                                // The twist is measured from initialRotation as for the photo, so
                                // turning the two-finger line from 0 to 90 degrees turns the
                                // sticker a quarter turn clockwise.
                                newRot = rotation(event);
                                float r = newRot - initialRotation;
                                float[] values = new float[9];
                                matrix.getValues(values);
                                float tx = values[Matrix.MTRANS_X];
                                float ty = values[Matrix.MTRANS_Y];
                                // The pivot uses the sticker view's own size mapped through the
                                // sticker's matrix, so it follows the sticker rather than the
                                // photo.
                                float cx = view.getWidth() / 2;
                                float cy = view.getHeight() / 2;
                                float xc = values[Matrix.MSCALE_X] * cx + values[Matrix.MSKEW_X] * cy;
                                float yc = values[Matrix.MSKEW_Y] * cx + values[Matrix.MSCALE_Y] * cy;

                                matrix.postRotate(r, tx + xc, ty + yc);
                            }

                        }

                        break;
                    case MotionEvent.ACTION_UP:

                    case MotionEvent.ACTION_POINTER_UP:

                        // As with the photo, lifting any finger ends the gesture and a remaining
                        // finger waits for a new ACTION_DOWN.
                        mode = NONE;
                        lastEvent = null;
                        break;
                }

                // This is the only place the sticker's transform is applied to its view.
                view.setImageMatrix(matrix);
                // bmap is also written here, so after a sticker gesture it holds the sticker
                // view's render and not the photo's.
                bmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.RGB_565);
                Canvas canvas = new Canvas(bmap);
                view.draw(canvas);


                return true;
            }

            /**
             * Determine the space between the first two fingers
             */
            private float spacing(MotionEvent event) {
                float x = event.getX(0) - event.getX(1);
                float y = event.getY(0) - event.getY(1);
                return (float) Math.sqrt(x * x + y * y);
            }

            /**
             * Calculate the mid point of the first two fingers
             */
            private void midPoint(PointF point, MotionEvent event) {
                float x = event.getX(0) + event.getX(1);
                float y = event.getY(0) + event.getY(1);
                point.set(x / 2, y / 2);
            }

            /**
             * Calculate and return rotation of line formed between the 2 finger touch points, using the horizontal axis as reference.
             */
            private float rotation(MotionEvent event) {
                double deltaX = (event.getX(0) - event.getX(1));
                double deltaY = (event.getY(0) - event.getY(1));
                double radians = Math.atan2(deltaY, deltaX);
                return (float) Math.toDegrees(radians);
            }
        });

    }

    private void layoutInitial() {
        // Lookups only; frame and sticker taps in onClick set these rows visible, and done, save
        // and share capture ral1, so this must run before the first tap.
        layout_birthday = (HorizontalScrollView) findViewById(R.id.layout_birthday);
        layout_fun = (HorizontalScrollView) findViewById(R.id.layout_fun);
        layout_beauty = (HorizontalScrollView) findViewById(R.id.layout_beauty);
        layout_stickers = (HorizontalScrollView) findViewById(R.id.layout_stickers);
        ral1 = (RelativeLayout) findViewById(R.id.ral1);
        gts_birthday = (LinearLayout) findViewById(R.id.gts_birthday);

    }

    @Override
    public void onClick(View v) {
        // Each wired button and thumbnail routes here; the switch on the view id picks the action,
        // and an id with no case falls to default and does nothing.
        switch (v.getId()) {
            case R.id.change_back:

                // Undoes "done": re-enables touches on the photo, clears the preview that
                // overlay() put in pickImage, and shows the cropped photo again in MATRIX mode.
                // matrix is not reset, so the last gesture transform applies right away. The
                // frame shows again, and so does the sticker while the sticker tab is open.
                imageView.setEnabled(true);
                pickImage.setImageBitmap(null);
                bitmap = Ramadan_Kareem_Pick_image.cropped;
                imageView.setImageBitmap(bitmap);
                imageView.setScaleType(ImageView.ScaleType.MATRIX);
                usesMatrix = true;
                frameOverlay.setVisibility(View.VISIBLE);
                // The sticker's matrix was never reset, so a returned sticker appears where it was
                // last moved.
                stickerOverlay.setVisibility(stickerPanel.getVisibility());

                break;
            case R.id.done:
                // Enabling the cache and building it with autoscale renders ral1 and its visible
                // children as they are shown, including the photo drawn through its current
                // matrix.
                ral1.getDrawingCache();
                ral1.setDrawingCacheEnabled(true);
                ral1.buildDrawingCache(true);
                // createBitmap copies the cached bitmap, so the copy survives the cache being
                // disabled two lines below, which discards the cache.
                screenshot = Bitmap.createBitmap(ral1.getDrawingCache());
                // The cast assumes imageView holds a BitmapDrawable, which setImageBitmap gives
                // it. After an earlier done without change_back, this is the previous screenshot
                // rather than the cropped photo.
                sourceBitmap = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
                ral1.setDrawingCacheEnabled(false);
                // FIT_XY stretches the screenshot to imageView's bounds and ignores matrix, so the
                // capture is not moved a second time by the gesture transform.
                imageView.setImageBitmap(screenshot);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                usesMatrix = false;

                // Hiding both overlays leaves the screenshot in imageView as the main image shown;
                // change_back makes the frame visible again.
                frameOverlay.setVisibility(View.INVISIBLE);
                stickerOverlay.setVisibility(View.INVISIBLE);
                // overlay() draws sourceBitmap through the photo's gesture matrix on top of the
                // screenshot, and also puts the screenshot into pickImage.
                bitmap = overlay(screenshot, sourceBitmap);
                // Disabling imageView stops Android from calling its touch listener, so the
                // flattened image cannot be dragged until change_back enables it again.
                imageView.setEnabled(false);
                break;
            case R.id.save:
                counter++;
                // Nothing is written until the user confirms; the dialog text names the folder
                // that saveBitmap() writes to.
                new AlertDialog.Builder(this)
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .setTitle("Save")
                        .setMessage("Are you sure you want to save it?\nSDCard/DCIM/Ramadan Kareem Photo Frame")
                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                // takeScreenshot() runs only on confirm and captures ral1 as it is
                                // then. The ad calls run after the save whatever its outcome;
                                // saveBitmap reports success or failure itself by toast.
                                saveBitmap(takeScreenshot());
                                Ramadan_Kareem_MyAd.show(Ramadan_Kareem_Frame_EditActivity.this);
                                Ramadan_Kareem_AdMob.loadIntAdd(Ramadan_Kareem_Frame_EditActivity.this);
                            }

                        })

                        .setNegativeButton("No", null)
                        .show();

                break;
            case R.id.share:
                // Captures ral1 at the moment of the tap; unlike save, no confirmation dialog
                // comes first.
                Bitmap shareImage = takeScreenshot();
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("image/jpeg");
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                shareImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                // insertImage returns null when the image cannot be stored; then nothing is shared.
                String path = MediaStore.Images.Media.insertImage(getContentResolver(), shareImage, "Title" + System.currentTimeMillis(), null);
                if (path == null) {
                    Toast.makeText(this, "could not share the image", Toast.LENGTH_SHORT).show();
                    break;
                }
                // insertImage returns a content URI string for the new MediaStore entry, which
                // goes in as EXTRA_STREAM so the receiving app reads the image from there. Each
                // share adds another picture to the gallery, titled "Title" plus the millisecond
                // clock.
                Uri imageUri = Uri.parse(path);
                share.putExtra(Intent.EXTRA_STREAM, imageUri);
                share.setType("text/plain");
                share.setType("image/*");
                String appPackName = getPackageName();
                // The store link is built from this app's own package name, so it stays correct if
                // the package name changes.
                String s = "Ramadan Kareem Photo Frame: " + "\n" + "Let me recommend you this application" + "\n" + "https://play.google.com/store/apps/details?id=" + appPackName;
                String shareSub = "Ramadan Kareem Photo Frame";
                share.putExtra(Intent.EXTRA_SUBJECT, shareSub);
                share.putExtra(Intent.EXTRA_TEXT, s);
                // The chooser lets the user pick the receiving app; the subject and text go along
                // with the image for apps that read them.
                startActivity(Intent.createChooser(share, "Ramadan Kareem Photo Frame"));

                break;
            case R.id.image_1:

                // Each category tab shows its own panel and hides the other three, and hides the
                // sticker overlay as well, so a sticker is shown only while the sticker tab is
                // open.
                birthdayPanel.setVisibility(View.VISIBLE);
                funPanel.setVisibility(View.INVISIBLE);
                beautyPanel.setVisibility(View.INVISIBLE);
                stickerPanel.setVisibility(View.INVISIBLE);
                stickerOverlay.setVisibility(View.INVISIBLE);


                break;
            case R.id.image_2:
                // Same pattern as the first tab with the fun panel shown; the chosen frame stays
                // visible because frameOverlay is not touched here.
                birthdayPanel.setVisibility(View.INVISIBLE);
                funPanel.setVisibility(View.VISIBLE);
                beautyPanel.setVisibility(View.INVISIBLE);
                stickerPanel.setVisibility(View.INVISIBLE);
                stickerOverlay.setVisibility(View.INVISIBLE);

                break;

            case R.id.image_3:
                // Same pattern with the beauty panel shown; only the panels and the sticker
                // overlay change.
                birthdayPanel.setVisibility(View.INVISIBLE);
                funPanel.setVisibility(View.INVISIBLE);
                beautyPanel.setVisibility(View.VISIBLE);
                stickerPanel.setVisibility(View.INVISIBLE);
                stickerOverlay.setVisibility(View.INVISIBLE);
                break;

            case R.id.image_5:
                // The sticker tab hides the three frame panels but leaves frameOverlay alone, so
                // the chosen frame stays under any sticker.
                birthdayPanel.setVisibility(View.INVISIBLE);
                funPanel.setVisibility(View.INVISIBLE);
                beautyPanel.setVisibility(View.INVISIBLE);
                // The sticker tab leaves stickerOverlay visible, so a chosen sticker stays on
                // screen when returning to it.
                stickerPanel.setVisibility(View.VISIBLE);


                break;

            // Sticker thumbnails show the sticker overlay with the matching image and keep the
            // sticker row visible. Picking another sticker replaces the image but keeps the
            // sticker's matrix.
            case R.id.s_1:
                // Setting the overlay visible first means a sticker picked while it was hidden by
                // another tab shows straight away.
                stickerOverlay.setVisibility(View.VISIBLE);
                stickerOverlay.setImageResource(R.mipmap.ramadan_kareem_s1);
                layout_stickers.setVisibility(View.VISIBLE);

                break;
            case R.id.s_2:
                stickerOverlay.setVisibility(View.VISIBLE);
                stickerOverlay.setImageResource(R.mipmap.ramadan_kareem_s2);
                layout_stickers.setVisibility(View.VISIBLE);
                break;
            case R.id.s_3:
                stickerOverlay.setVisibility(View.VISIBLE);
                stickerOverlay.setImageResource(R.mipmap.ramadan_kareem_s3);
                layout_stickers.setVisibility(View.VISIBLE);
                // A handful of thumbnails, this one among them, also call Ramadan_Kareem_MyAd.show
                // and then Ramadan_Kareem_AdMob.loadIntAdd after changing the image.
                Ramadan_Kareem_MyAd.show(this);
                Ramadan_Kareem_AdMob.loadIntAdd(this);
                break;
            case R.id.s_4:
                stickerOverlay.setVisibility(View.VISIBLE);
                stickerOverlay.setImageResource(R.mipmap.ramadan_kareem_s4);
                layout_stickers.setVisibility(View.VISIBLE);
                break;
            case R.id.s_5:
                stickerOverlay.setVisibility(View.VISIBLE);
                stickerOverlay.setImageResource(R.mipmap.ramadan_kareem_s5);
                Ramadan_Kareem_MyAd.show(this);
                Ramadan_Kareem_AdMob.loadIntAdd(this);
                break;
            case R.id.s_6:
                stickerOverlay.setVisibility(View.VISIBLE);
                stickerOverlay.setImageResource(R.mipmap.ramadan_kareem_s6);
                layout_stickers.setVisibility(View.VISIBLE);
                break;
            case R.id.s_7:
                stickerOverlay.setVisibility(View.VISIBLE);
                stickerOverlay.setImageResource(R.mipmap.ramadan_kareem_s7);
                layout_stickers.setVisibility(View.VISIBLE);
                break;
            case R.id.s_8:
                stickerOverlay.setVisibility(View.VISIBLE);
                stickerOverlay.setImageResource(R.mipmap.ramadan_kareem_s8);
                layout_stickers.setVisibility(View.VISIBLE);
                break;
            case R.id.s_9:
                stickerOverlay.setVisibility(View.VISIBLE);
                stickerOverlay.setImageResource(R.mipmap.ramadan_kareem_s9);
                layout_stickers.setVisibility(View.VISIBLE);
                Ramadan_Kareem_MyAd.show(this);
                Ramadan_Kareem_AdMob.loadIntAdd(this);
                break;
            case R.id.s_10:
                stickerOverlay.setVisibility(View.VISIBLE);
                stickerOverlay.setImageResource(R.mipmap.ramadan_kareem_s10);
                layout_stickers.setVisibility(View.VISIBLE);
                break;
            case R.id.s_11:
                stickerOverlay.setVisibility(View.VISIBLE);
                stickerOverlay.setImageResource(R.mipmap.ramadan_kareem_s11);
                layout_stickers.setVisibility(View.VISIBLE);
                break;
            case R.id.s_12:
                stickerOverlay.setVisibility(View.VISIBLE);
                stickerOverlay.setImageResource(R.mipmap.ramadan_kareem_s12);
                layout_stickers.setVisibility(View.VISIBLE);
                break;
            case R.id.s_13:
                stickerOverlay.setVisibility(View.VISIBLE);
                stickerOverlay.setImageResource(R.mipmap.ramadan_kareem_s13);
                layout_stickers.setVisibility(View.VISIBLE);
                break;
            case R.id.s_14:
                stickerOverlay.setVisibility(View.VISIBLE);
                stickerOverlay.setImageResource(R.mipmap.ramadan_kareem_s14);
                layout_stickers.setVisibility(View.VISIBLE);
                break;
            case R.id.s_15:
                stickerOverlay.setVisibility(View.VISIBLE);
                stickerOverlay.setImageResource(R.mipmap.ramadan_kareem_s15);
                layout_stickers.setVisibility(View.VISIBLE);
                Ramadan_Kareem_MyAd.show(this);
                Ramadan_Kareem_AdMob.loadIntAdd(this);
                break;
            case R.id.s_16:
                stickerOverlay.setVisibility(View.VISIBLE);
                stickerOverlay.setImageResource(R.mipmap.ramadan_kareem_s16);
                layout_stickers.setVisibility(View.VISIBLE);
                break;
            case R.id.s_17:
                stickerOverlay.setVisibility(View.VISIBLE);
                stickerOverlay.setImageResource(R.mipmap.ramadan_kareem_s17);
                layout_stickers.setVisibility(View.VISIBLE);
                break;
            case R.id.s_18:
                stickerOverlay.setVisibility(View.VISIBLE);
                stickerOverlay.setImageResource(R.mipmap.ramadan_kareem_s18);
                layout_stickers.setVisibility(View.VISIBLE);
                break;
            case R.id.s_19:
                stickerOverlay.setVisibility(View.VISIBLE);
                stickerOverlay.setImageResource(R.mipmap.ramadan_kareem_s19);
                layout_stickers.setVisibility(View.VISIBLE);
                Ramadan_Kareem_MyAd.show(this);
                Ramadan_Kareem_AdMob.loadIntAdd(this);
                break;
            case R.id.s_20:
                stickerOverlay.setVisibility(View.VISIBLE);
                stickerOverlay.setImageResource(R.mipmap.ramadan_kareem_s20);
                layout_stickers.setVisibility(View.VISIBLE);
                break;
            case R.id.s_21:
                stickerOverlay.setVisibility(View.VISIBLE);
                stickerOverlay.setImageResource(R.mipmap.ramadan_kareem_s21);
                layout_stickers.setVisibility(View.VISIBLE);
                break;
            case R.id.s_22:
                stickerOverlay.setVisibility(View.VISIBLE);
                stickerOverlay.setImageResource(R.mipmap.ramadan_kareem_s22);
                layout_stickers.setVisibility(View.VISIBLE);
                break;
            case R.id.s_23:
                stickerOverlay.setVisibility(View.VISIBLE);
                stickerOverlay.setImageResource(R.mipmap.ramadan_kareem_s23);
                layout_stickers.setVisibility(View.VISIBLE);
                Ramadan_Kareem_MyAd.show(this);
                Ramadan_Kareem_AdMob.loadIntAdd(this);
                break;
            case R.id.s_24:
                stickerOverlay.setVisibility(View.VISIBLE);
                stickerOverlay.setImageResource(R.mipmap.ramadan_kareem_s24);
                layout_stickers.setVisibility(View.VISIBLE);
                break;
            case R.id.s_25:
                stickerOverlay.setVisibility(View.VISIBLE);
                stickerOverlay.setImageResource(R.mipmap.ramadan_kareem_s25);
                layout_stickers.setVisibility(View.VISIBLE);
                break;
            case R.id.s_26:
                stickerOverlay.setVisibility(View.VISIBLE);
                stickerOverlay.setImageResource(R.mipmap.ramadan_kareem_s26);
                layout_stickers.setVisibility(View.VISIBLE);
                break;
            case R.id.s_27:
                stickerOverlay.setVisibility(View.VISIBLE);
                stickerOverlay.setImageResource(R.mipmap.ramadan_kareem_s27);
                layout_stickers.setVisibility(View.VISIBLE);
                Ramadan_Kareem_MyAd.show(this);
                Ramadan_Kareem_AdMob.loadIntAdd(this);
                break;
            case R.id.s_28:
                stickerOverlay.setVisibility(View.VISIBLE);
                stickerOverlay.setImageResource(R.mipmap.ramadan_kareem_s28);
                layout_stickers.setVisibility(View.VISIBLE);
                break;
            case R.id.s_29:
                stickerOverlay.setVisibility(View.VISIBLE);
                stickerOverlay.setImageResource(R.mipmap.ramadan_kareem_s29);
                layout_stickers.setVisibility(View.VISIBLE);
                break;
            case R.id.s_30:
                stickerOverlay.setVisibility(View.VISIBLE);
                stickerOverlay.setImageResource(R.mipmap.ramadan_kareem_s30);
                layout_stickers.setVisibility(View.VISIBLE);
                break;
            case R.id.s_31:
                stickerOverlay.setVisibility(View.VISIBLE);
                stickerOverlay.setImageResource(R.mipmap.ramadan_kareem_s31);
                layout_stickers.setVisibility(View.VISIBLE);
                break;
            case R.id.s_32:
                stickerOverlay.setVisibility(View.VISIBLE);
                stickerOverlay.setImageResource(R.mipmap.ramadan_kareem_s32);
                layout_stickers.setVisibility(View.VISIBLE);
                Ramadan_Kareem_MyAd.show(this);
                Ramadan_Kareem_AdMob.loadIntAdd(this);
                break;
            case R.id.s_33:
                stickerOverlay.setVisibility(View.VISIBLE);
                stickerOverlay.setImageResource(R.mipmap.ramadan_kareem_s33);
                layout_stickers.setVisibility(View.VISIBLE);
                break;
            case R.id.s_34:
                stickerOverlay.setVisibility(View.VISIBLE);
                stickerOverlay.setImageResource(R.mipmap.ramadan_kareem_s34);
                layout_stickers.setVisibility(View.VISIBLE);
                break;
            case R.id.s_35:
                stickerOverlay.setVisibility(View.VISIBLE);
                stickerOverlay.setImageResource(R.mipmap.ramadan_kareem_s35);
                layout_stickers.setVisibility(View.VISIBLE);
                break;
            case R.id.s_36:
                stickerOverlay.setVisibility(View.VISIBLE);
                stickerOverlay.setImageResource(R.mipmap.ramadan_kareem_s36);
                layout_stickers.setVisibility(View.VISIBLE);
                Ramadan_Kareem_MyAd.show(this);
                Ramadan_Kareem_AdMob.loadIntAdd(this);
                break;
            case R.id.s_37:
                stickerOverlay.setVisibility(View.VISIBLE);
                stickerOverlay.setImageResource(R.mipmap.ramadan_kareem_s37);
                layout_stickers.setVisibility(View.VISIBLE);
                break;
            case R.id.s_38:
                stickerOverlay.setVisibility(View.VISIBLE);
                stickerOverlay.setImageResource(R.mipmap.ramadan_kareem_s38);
                layout_stickers.setVisibility(View.VISIBLE);
                break;

            case R.id.h_1:
                // Birthday frames replace frameOverlay's image and keep the birthday row visible.
                // Each tap overwrites the previous frame, and frameOverlay has no matrix of its
                // own, so a new frame does not move the photo or the sticker.
                frameOverlay.setVisibility(View.VISIBLE);
                frameOverlay.setImageResource(R.mipmap.ramadan_kareem_h1);
                layout_birthday.setVisibility(View.VISIBLE);
                // As with the stickers, only some frame cases add the two ad calls after changing
                // the image.
                Ramadan_Kareem_MyAd.show(this);
                Ramadan_Kareem_AdMob.loadIntAdd(this);
                break;

            case R.id.h_2:
                frameOverlay.setVisibility(View.VISIBLE);
                frameOverlay.setImageResource(R.mipmap.ramadan_kareem_h2);
                layout_birthday.setVisibility(View.VISIBLE);
                break;
            case R.id.h_3:
                frameOverlay.setVisibility(View.VISIBLE);
                frameOverlay.setImageResource(R.mipmap.ramadan_kareem_h3);
                layout_birthday.setVisibility(View.VISIBLE);
                Ramadan_Kareem_MyAd.show(this);
                Ramadan_Kareem_AdMob.loadIntAdd(this);
                break;
            case R.id.h_4:
                frameOverlay.setVisibility(View.VISIBLE);
                frameOverlay.setImageResource(R.mipmap.ramadan_kareem_h4);
                layout_birthday.setVisibility(View.VISIBLE);
                break;
            case R.id.h_5:
                frameOverlay.setVisibility(View.VISIBLE);
                frameOverlay.setImageResource(R.mipmap.ramadan_kareem_h5);
                layout_birthday.setVisibility(View.VISIBLE);
                Ramadan_Kareem_MyAd.show(this);
                Ramadan_Kareem_AdMob.loadIntAdd(this);
                break;
            case R.id.h_6:
                frameOverlay.setVisibility(View.VISIBLE);
                frameOverlay.setImageResource(R.mipmap.ramadan_kareem_h6);
                layout_birthday.setVisibility(View.VISIBLE);
                break;
            case R.id.h_7:
                frameOverlay.setVisibility(View.VISIBLE);
                frameOverlay.setImageResource(R.mipmap.ramadan_kareem_h7);
                layout_birthday.setVisibility(View.VISIBLE);
                break;
            case R.id.h_8:
                frameOverlay.setVisibility(View.VISIBLE);
                frameOverlay.setImageResource(R.mipmap.ramadan_kareem_h8);
                layout_birthday.setVisibility(View.VISIBLE);
                Ramadan_Kareem_MyAd.show(this);
                Ramadan_Kareem_AdMob.loadIntAdd(this);
                break;
            case R.id.h_9:
                frameOverlay.setVisibility(View.VISIBLE);
                frameOverlay.setImageResource(R.mipmap.ramadan_kareem_h9);
                layout_birthday.setVisibility(View.VISIBLE);
                Ramadan_Kareem_MyAd.show(this);
                Ramadan_Kareem_AdMob.loadIntAdd(this);
                break;
            case R.id.h_10:
                frameOverlay.setVisibility(View.VISIBLE);
                frameOverlay.setImageResource(R.mipmap.ramadan_kareem_h10);
                layout_birthday.setVisibility(View.VISIBLE);
                break;
            case R.id.h_11:
                frameOverlay.setVisibility(View.VISIBLE);
                frameOverlay.setImageResource(R.mipmap.ramadan_kareem_h11);
                layout_birthday.setVisibility(View.VISIBLE);
                break;
            case R.id.h_12:
                frameOverlay.setVisibility(View.VISIBLE);
                frameOverlay.setImageResource(R.mipmap.ramadan_kareem_h12);
                layout_birthday.setVisibility(View.VISIBLE);
                Ramadan_Kareem_MyAd.show(this);
                Ramadan_Kareem_AdMob.loadIntAdd(this);
                break;
            case R.id.h_13:
                frameOverlay.setVisibility(View.VISIBLE);
                frameOverlay.setImageResource(R.mipmap.ramadan_kareem_h13);
                layout_birthday.setVisibility(View.VISIBLE);
                break;
            case R.id.h_14:
                frameOverlay.setVisibility(View.VISIBLE);
                frameOverlay.setImageResource(R.mipmap.ramadan_kareem_h14);
                layout_birthday.setVisibility(View.VISIBLE);
                break;
            case R.id.h_15:
                frameOverlay.setVisibility(View.VISIBLE);
                frameOverlay.setImageResource(R.mipmap.ramadan_kareem_h15);
                layout_birthday.setVisibility(View.VISIBLE);
                Ramadan_Kareem_MyAd.show(this);
                Ramadan_Kareem_AdMob.loadIntAdd(this);
                break;
            case R.id.h_16:
                frameOverlay.setVisibility(View.VISIBLE);
                frameOverlay.setImageResource(R.mipmap.ramadan_kareem_h16);
                layout_birthday.setVisibility(View.VISIBLE);
                break;
            case R.id.h_17:
                frameOverlay.setVisibility(View.VISIBLE);
                frameOverlay.setImageResource(R.mipmap.ramadan_kareem_h17);
                layout_birthday.setVisibility(View.VISIBLE);
                break;
            case R.id.h_18:
                frameOverlay.setVisibility(View.VISIBLE);
                frameOverlay.setImageResource(R.mipmap.ramadan_kareem_h18);
                layout_birthday.setVisibility(View.VISIBLE);
                Ramadan_Kareem_MyAd.show(this);
                Ramadan_Kareem_AdMob.loadIntAdd(this);
                break;
            case R.id.h_19:
                frameOverlay.setVisibility(View.VISIBLE);
                frameOverlay.setImageResource(R.mipmap.ramadan_kareem_h19);
                layout_birthday.setVisibility(View.VISIBLE);
                break;
            case R.id.h_20:
                frameOverlay.setVisibility(View.VISIBLE);
                frameOverlay.setImageResource(R.mipmap.ramadan_kareem_h20);
                layout_birthday.setVisibility(View.VISIBLE);
                break;
            case R.id.h_21:
                frameOverlay.setVisibility(View.VISIBLE);
                frameOverlay.setImageResource(R.mipmap.ramadan_kareem_h21);
                layout_birthday.setVisibility(View.VISIBLE);

                break;
            case R.id.h_22:
                frameOverlay.setVisibility(View.VISIBLE);
                frameOverlay.setImageResource(R.mipmap.ramadan_kareem_h22);
                layout_birthday.setVisibility(View.VISIBLE);
                Ramadan_Kareem_MyAd.show(this);
                Ramadan_Kareem_AdMob.loadIntAdd(this);
                break;
            case R.id.h_23:
                frameOverlay.setVisibility(View.VISIBLE);
                frameOverlay.setImageResource(R.mipmap.ramadan_kareem_h23);
                layout_birthday.setVisibility(View.VISIBLE);
                break;
            case R.id.h_24:
                frameOverlay.setVisibility(View.VISIBLE);
                frameOverlay.setImageResource(R.mipmap.ramadan_kareem_h24);
                layout_birthday.setVisibility(View.VISIBLE);
                break;
            case R.id.h_25:
                frameOverlay.setVisibility(View.VISIBLE);
                frameOverlay.setImageResource(R.mipmap.ramadan_kareem_h25);
                layout_birthday.setVisibility(View.VISIBLE);
                break;
            /// Have fun frames.....


            case R.id.f_1:
                // Fun frames use the same overlay as the other rows, so one replaces whichever
                // frame was chosen from any row.
                frameOverlay.setVisibility(View.VISIBLE);
                frameOverlay.setImageResource(R.mipmap.ramadan_kareem_f1);
                layout_fun.setVisibility(View.VISIBLE);
                break;
            case R.id.f_2:
                frameOverlay.setVisibility(View.VISIBLE);
                frameOverlay.setImageResource(R.mipmap.ramadan_kareem_f2);
                layout_fun.setVisibility(View.VISIBLE);
                break;
            case R.id.f_3:
                frameOverlay.setVisibility(View.VISIBLE);
                frameOverlay.setImageResource(R.mipmap.ramadan_kareem_f3);
                layout_fun.setVisibility(View.VISIBLE);
                Ramadan_Kareem_MyAd.show(this);
                Ramadan_Kareem_AdMob.loadIntAdd(this);
                break;
            case R.id.f_4:
                frameOverlay.setVisibility(View.VISIBLE);
                frameOverlay.setImageResource(R.mipmap.ramadan_kareem_f4);
                layout_fun.setVisibility(View.VISIBLE);
                break;
            case R.id.f_5:
                frameOverlay.setVisibility(View.VISIBLE);
                frameOverlay.setImageResource(R.mipmap.ramadan_kareem_f5);
                layout_fun.setVisibility(View.VISIBLE);


                break;
            case R.id.f_6:
                frameOverlay.setVisibility(View.VISIBLE);
                frameOverlay.setImageResource(R.mipmap.ramadan_kareem_f6);
                layout_fun.setVisibility(View.VISIBLE);
                break;
            case R.id.f_7:
                frameOverlay.setVisibility(View.VISIBLE);
                frameOverlay.setImageResource(R.mipmap.ramadan_kareem_f7);
                layout_fun.setVisibility(View.VISIBLE);
                break;
            case R.id.f_8:
                frameOverlay.setVisibility(View.VISIBLE);
                frameOverlay.setImageResource(R.mipmap.ramadan_kareem_f8);
                layout_fun.setVisibility(View.VISIBLE);
                break;
            case R.id.f_9:
                frameOverlay.setVisibility(View.VISIBLE);
                frameOverlay.setImageResource(R.mipmap.ramadan_kareem_f9);
                layout_fun.setVisibility(View.VISIBLE);
                Ramadan_Kareem_MyAd.show(this);
                Ramadan_Kareem_AdMob.loadIntAdd(this);
                break;
            case R.id.f_10:
                frameOverlay.setVisibility(View.VISIBLE);
                frameOverlay.setImageResource(R.mipmap.ramadan_kareem_f10);
                layout_fun.setVisibility(View.VISIBLE);
                break;
            case R.id.f_11:
                frameOverlay.setVisibility(View.VISIBLE);
                frameOverlay.setImageResource(R.mipmap.ramadan_kareem_f11);
                layout_fun.setVisibility(View.VISIBLE);
                break;
            case R.id.f_12:
                frameOverlay.setVisibility(View.VISIBLE);
                frameOverlay.setImageResource(R.mipmap.ramadan_kareem_f12);
                layout_fun.setVisibility(View.VISIBLE);

                break;
            case R.id.f_13:
                frameOverlay.setVisibility(View.VISIBLE);
                frameOverlay.setImageResource(R.mipmap.ramadan_kareem_f13);
                layout_fun.setVisibility(View.VISIBLE);
                break;
            case R.id.f_14:
                frameOverlay.setVisibility(View.VISIBLE);
                frameOverlay.setImageResource(R.mipmap.ramadan_kareem_f14);
                layout_fun.setVisibility(View.VISIBLE);
                break;
            case R.id.f_15:
                frameOverlay.setVisibility(View.VISIBLE);
                frameOverlay.setImageResource(R.mipmap.ramadan_kareem_f15);
                layout_fun.setVisibility(View.VISIBLE);
                Ramadan_Kareem_MyAd.show(this);
                Ramadan_Kareem_AdMob.loadIntAdd(this);
                break;
            case R.id.f_16:
                frameOverlay.setVisibility(View.VISIBLE);
                frameOverlay.setImageResource(R.mipmap.ramadan_kareem_f16);
                layout_fun.setVisibility(View.VISIBLE);
                break;
            case R.id.f_17:
                frameOverlay.setVisibility(View.VISIBLE);
                frameOverlay.setImageResource(R.mipmap.ramadan_kareem_f17);
                layout_fun.setVisibility(View.VISIBLE);
                break;
            case R.id.f_18:
                frameOverlay.setVisibility(View.VISIBLE);
                frameOverlay.setImageResource(R.mipmap.ramadan_kareem_f18);
                layout_fun.setVisibility(View.VISIBLE);
                break;
            case R.id.f_19:
                frameOverlay.setVisibility(View.VISIBLE);
                frameOverlay.setImageResource(R.mipmap.ramadan_kareem_f19);
                layout_fun.setVisibility(View.VISIBLE);
                Ramadan_Kareem_MyAd.show(this);
                Ramadan_Kareem_AdMob.loadIntAdd(this);
                break;
            case R.id.f_20:
                frameOverlay.setVisibility(View.VISIBLE);
                frameOverlay.setImageResource(R.mipmap.ramadan_kareem_f20);
                layout_fun.setVisibility(View.VISIBLE);
                break;
            case R.id.f_21:
                frameOverlay.setVisibility(View.VISIBLE);
                frameOverlay.setImageResource(R.mipmap.ramadan_kareem_f21);
                layout_fun.setVisibility(View.VISIBLE);
                break;
            ///Beauty frames
            case R.id.b_1:
                // Beauty frames follow the same pattern, showing the beauty row and replacing the
                // single frame image.
                frameOverlay.setVisibility(View.VISIBLE);
                frameOverlay.setImageResource(R.mipmap.ramadan_kareem_b1);
                layout_beauty.setVisibility(View.VISIBLE);
                break;
            case R.id.b_2:
                frameOverlay.setVisibility(View.VISIBLE);
                frameOverlay.setImageResource(R.mipmap.ramadan_kareem_b2);
                layout_beauty.setVisibility(View.VISIBLE);
                break;
            case R.id.b_3:
                frameOverlay.setVisibility(View.VISIBLE);
                frameOverlay.setImageResource(R.mipmap.ramadan_kareem_b3);
                layout_beauty.setVisibility(View.VISIBLE);
                Ramadan_Kareem_MyAd.show(this);
                Ramadan_Kareem_AdMob.loadIntAdd(this);
                break;
            case R.id.b_4:
                frameOverlay.setVisibility(View.VISIBLE);
                frameOverlay.setImageResource(R.mipmap.ramadan_kareem_b4);
                layout_beauty.setVisibility(View.VISIBLE);
                break;
            case R.id.b_5:
                frameOverlay.setVisibility(View.VISIBLE);
                frameOverlay.setImageResource(R.mipmap.ramadan_kareem_b5);
                layout_beauty.setVisibility(View.VISIBLE);
                Ramadan_Kareem_MyAd.show(this);
                Ramadan_Kareem_AdMob.loadIntAdd(this);
                break;
            case R.id.b_6:
                frameOverlay.setVisibility(View.VISIBLE);
                frameOverlay.setImageResource(R.mipmap.ramadan_kareem_b6);
                layout_beauty.setVisibility(View.VISIBLE);
                break;
            case R.id.b_7:
                frameOverlay.setVisibility(View.VISIBLE);
                frameOverlay.setImageResource(R.mipmap.ramadan_kareem_b7);
                layout_beauty.setVisibility(View.VISIBLE);
                break;
            case R.id.b_8:
                frameOverlay.setVisibility(View.VISIBLE);
                frameOverlay.setImageResource(R.mipmap.ramadan_kareem_b8);
                layout_beauty.setVisibility(View.VISIBLE);
                break;
            case R.id.b_9:
                frameOverlay.setVisibility(View.VISIBLE);
                frameOverlay.setImageResource(R.mipmap.ramadan_kareem_b9);
                layout_beauty.setVisibility(View.VISIBLE);
                Ramadan_Kareem_MyAd.show(this);
                Ramadan_Kareem_AdMob.loadIntAdd(this);
                break;
            case R.id.b_10:
                frameOverlay.setVisibility(View.VISIBLE);
                frameOverlay.setImageResource(R.mipmap.ramadan_kareem_b10);
                layout_beauty.setVisibility(View.VISIBLE);
                break;
            case R.id.b_11:
                frameOverlay.setVisibility(View.VISIBLE);
                frameOverlay.setImageResource(R.mipmap.ramadan_kareem_b11);
                layout_beauty.setVisibility(View.VISIBLE);
                break;
            case R.id.b_12:
                frameOverlay.setVisibility(View.VISIBLE);
                frameOverlay.setImageResource(R.mipmap.ramadan_kareem_b12);
                layout_beauty.setVisibility(View.VISIBLE);
                break;
            case R.id.b_13:
                frameOverlay.setVisibility(View.VISIBLE);
                frameOverlay.setImageResource(R.mipmap.ramadan_kareem_b13);
                layout_beauty.setVisibility(View.VISIBLE);
                break;
            case R.id.b_14:
                frameOverlay.setVisibility(View.VISIBLE);
                frameOverlay.setImageResource(R.mipmap.ramadan_kareem_b14);
                layout_beauty.setVisibility(View.VISIBLE);
                break;
            case R.id.b_15:
                frameOverlay.setVisibility(View.VISIBLE);
                frameOverlay.setImageResource(R.mipmap.ramadan_kareem_b15);
                layout_beauty.setVisibility(View.VISIBLE);
                Ramadan_Kareem_MyAd.show(this);
                Ramadan_Kareem_AdMob.loadIntAdd(this);
                break;

            ///end beauty frames
            default:

                // Ids without a case, including ones only some layouts may route here, are
                // ignored.
                break;
        }
    }

    private Intent createShareIntent() {
        Uri uri = Uri.fromFile(imagePath);

        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.setType("image/*");
        String appPackName = getPackageName();
        String s = "Ramadan Kareem Photo Frame" + "\n" + "Let me recommend you this application" + "\n" + "https://play.google.com/store/apps/details?id="
                + appPackName;

        String shareSub = "Ramadan Kareem Photo Frame";
        share.putExtra(Intent.EXTRA_SUBJECT, shareSub);
        share.putExtra(Intent.EXTRA_TEXT, s);
        share.putExtra(Intent.EXTRA_STREAM, uri);
        return share;
    }

    public void saveBitmap(Bitmap bitmap) {
        // The folder is DCIM/Ramadan Kareem Photo Frame under the external storage root, matching
        // the path the save dialog shows. mkdirs also creates missing parent folders; if the
        // folder still cannot be made, opening the file fails and the catch shows the failure
        // toast.
        File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/DCIM/Ramadan Kareem Photo Frame");
        if (!file.exists()) {
            file.mkdirs();
        }
        // Names come from the millisecond clock, so two saves in the same millisecond would get
        // the same name and the second would overwrite the first.
        String file_name = "IMG_" + System.currentTimeMillis() + ".png";
        imagePath = new File(file, file_name);
        // try-with-resources closes the stream on every path, after the success toast or before
        // the catch runs.
        try (FileOutputStream fout = new FileOutputStream(imagePath)) {
            // "saved successfully" appears only once the PNG is written. compress returns false
            // when a write fails; that, or a file that cannot be opened, shows the failure instead.
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, fout)) {
                throw new IOException("the PNG was not written");
            }
            fout.flush();
            Toast.makeText(Ramadan_Kareem_Frame_EditActivity.this, "saved successfully", Toast.LENGTH_SHORT).show();

        } catch (IOException e) {
            Toast.makeText(Ramadan_Kareem_Frame_EditActivity.this, "could not save the image", Toast.LENGTH_SHORT).show();
        }
    }

    public Bitmap takeScreenshot() {
        // Enabling the cache lets getDrawingCache build and return ral1's cached bitmap, and the
        // cache stays enabled afterwards. The bitmap belongs to the view rather than the caller;
        // saveBitmap and the share code use it at once.
        ral1.setDrawingCacheEnabled(true);
        return ral1.getDrawingCache();
    }

    /**
     * The output has bmp1's size and config. bmp1 is drawn untransformed, then bmp2 through the
     * photo's gesture matrix, the same transform shown on screen. Parts of bmp2 outside bmp1's
     * bounds are cropped.
     */
    private Bitmap overlay(Bitmap bmp1, Bitmap bmp2) {
        // The output matches bmp1's size and config, so when done calls this the result has the
        // screenshot's size, which is ral1's.
        Bitmap bmOverlay = Bitmap.createBitmap(bmp1.getWidth(), bmp1.getHeight(), bmp1.getConfig());
        Canvas canvas = new Canvas(bmOverlay);
        // pickImage gets the unflattened screenshot here as a side effect; change_back clears it.
        pickImage.setImageBitmap(bmp1);
        canvas.drawBitmap(bmp1, new Matrix(), null);
        // This is the activity's matrix, the photo's, not the sticker's. Example: a matrix that
        // scales by 1.5 about the origin and then translates by (30, 60) puts bmp2's pixel (100,
        // 100) at (180, 210) on the output.
        canvas.drawBitmap(bmp2, matrix, null);
        return bmOverlay;
    }

    /**
     * The lifecycle overrides only call the Activity versions and add no behaviour of their own.
     */
    @Override
    public void onPause() {

        super.onPause();

    }

    @Override
    public void onResume() {

        super.onResume();

    }

    @Override
    public void onDestroy() {

        super.onDestroy();
    }

}
