/*
 * Passes the photo to the editor through the static field cropped, not through the intent, so the
 * editor reads whatever the last successful pick stored. Only a readable result for this request
 * starts the editor.
 */
package com.zenveza.ramadan.kareem.photo.frame.image;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import java.io.IOException;
import java.io.InputStream;

/**
 * Start screen: one button opens the system picker for an image. A picked photo is decoded into
 * cropped and the editing screen opens; a cancelled pick stays here.
 */
public class Ramadan_Kareem_Pick_image extends Activity {

    static final int PICK_IMAGE = 1;

    /**
     * The picked photo. Ramadan_Kareem_Frame_EditActivity reads it in onCreate and again on
     * "change_back".
     */
    public static Bitmap cropped;

    Button pick;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ramadan_kareem_pick_image);
        pick = findViewById(R.id.pick);
        pick.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                startActivityForResult(intent, PICK_IMAGE);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancel, a result for another request or a null intent returns early, leaving cropped
        // as it was and this screen showing.
        if (requestCode != PICK_IMAGE || resultCode != RESULT_OK || data == null) {
            return;
        }
        try (InputStream in = getContentResolver().openInputStream(data.getData())) {
            cropped = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            // openInputStream throws FileNotFoundException, an IOException, for a missing file;
            // the pick is then dropped and the user stays here.
            return;
        }
        // Started only after cropped is assigned, since the editor reads it in onCreate.
        startActivity(new Intent(this, Ramadan_Kareem_Frame_EditActivity.class));
    }
}
