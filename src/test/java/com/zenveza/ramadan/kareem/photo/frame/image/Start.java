/*
 * Finds the first screen by resolving the launcher intent against the manifest instead of naming a
 * class. It then drives the picker's own result handling and launches whatever the picker started,
 * so the editor shot follows the same path as a real pick.
 */
package com.zenveza.ramadan.kareem.photo.frame.image;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The app's start under Robolectric, its host here: launches the manifest's launcher activity and
 * writes target/picker.png. With -Dphoto=FILE it hands that file to the picker as the system
 * picker would, starts the activity the picker then asks for and writes target/editor.png.
 * Run: mvn -q test -Dtest=Start -Dphoto=FILE
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        // setPackage limits resolution to this app's own activities.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // With no launcher activity this is null, and the next line throws a NullPointerException.
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(main, 0);
        Activity picker = launch(main.setClassName(launcher.activityInfo.packageName, launcher.activityInfo.name));
        write(picker, "picker.png");

        String photo = System.getProperty("photo");
        // Without -Dphoto, or with it empty, only picker.png is written.
        if (photo == null || photo.isEmpty()) {
            return;
        }
        picker.findViewById(R.id.pick).performClick();
        Intent request = shadowOf(picker).getNextStartedActivity();
        shadowOf(picker).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(photo))));
        Intent next = shadowOf(picker).getNextStartedActivity();
        // Null when the picker starts nothing, as when it cannot open or read the file; failing
        // here names the file.
        if (next == null) {
            throw new AssertionError("the picker opened no screen for " + photo);
        }
        write(launch(next), "editor.png");
    }

    private static Activity launch(Intent intent) throws ClassNotFoundException {
        // The class comes from the intent's component, so any activity the intent names can be
        // launched; asSubclass throws ClassCastException for a class that is not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().visible().get();
    }

    private static void write(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // The decor view has a size only after setup().visible() laid it out; a zero width or
        // height makes createBitmap throw IllegalArgumentException.
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        File file = new File("target", name);
        // target is resolved against the working directory and must already exist, or
        // FileOutputStream throws FileNotFoundException.
        try (FileOutputStream out = new FileOutputStream(file)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("wrote " + file.getAbsolutePath());
    }
}
