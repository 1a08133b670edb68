/*
 * Displays the first promotion stored in AdServerGajah (title, description, banner and icon) in a
 * window with no title bar and a transparent background. Tapping the banner opens LINK_PROMOTE
 * through another app and closes this screen; the button only closes it.
 */
package com.telsatec.btsvideocall.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.telsatec.btsvideocall.R;
import com.squareup.picasso.Picasso;

public class PromoteActivity extends AppCompatActivity {
    private TextView judul, deskripsi;
    private ImageView icon, gambar;
    private Button exit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView, because the window refuses
        // features once content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.acty_promote);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        icon = (ImageView) findViewById(R.id.iconPromote);
        gambar = (ImageView) findViewById(R.id.gbrPromote);
        judul = (TextView) findViewById(R.id.txtJudul);
        deskripsi = (TextView) findViewById(R.id.txtDes);
        exit = (Button) findViewById(R.id.button);


        judul.setText(AdServerGajah.JUDUL_PROMOTE);
        deskripsi.setText(AdServerGajah.DESKRIPSI_PROMOTE);
        // Picasso loads the images asynchronously. The text is set at once from whatever the
        // splash fetch stored, or from the defaults if the fetch has not finished.
        Picasso.get().load(AdServerGajah.GAMBAR_PROMOTE).into(gambar);
        Picasso.get().load(AdServerGajah.ICON_PROMOTE).into(icon);
        gambar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AdServerGajah.LINK_PROMOTE)));
                finish();
            }
        });
        exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

}
