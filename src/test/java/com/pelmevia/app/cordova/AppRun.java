/*
 * Launches MainActivity under Robolectric with native graphics, then waits until the article list
 * shows rows and a further fixed pause has passed. It then prints the client, the title, the tab
 * labels and each visible row's texts, and writes the whole window to a PNG.
 */
package com.pelmevia.app.cordova;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bm.jokes.R;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.pelmevia.android.template.adapter.config.Template;
import com.pelmevia.app.cordova.view.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app in its host: the content server stand-in, then the launcher activity under
 * Robolectric; prints what the screen shows and saves it to target/screen.png. Not a test: run it
 * with mvn test -Dtest=AppRun (the jokes client, 2) or mvn test -Dtest=AppRun -Dclient=1.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppRun extends Screens {

    @Test
    public void run() throws Exception {
        // The client system property, if set, overrides the client Template already holds;
        // otherwise the current one is kept.
        Template.getInstance().setClient(Integer.getInteger("client", Template.getInstance().getClient()));
        mController = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = (MainActivity) mController.get();
        // The list view exists only once the first category tab has been shown, so its presence is
        // checked before its rows.
        await("the first rows", () -> activity.findViewById(R.id.srv_article) != null && rows(activity).getChildCount() > 0);
        // A fixed 1.5 s wait, giving image loads time before the screenshot.
        long end = System.currentTimeMillis() + 1500;
        await("the images", () -> System.currentTimeMillis() > end);

        System.out.println("Client " + Template.getInstance().getClient() + ", title: " + activity.getTitle());
        System.out.println("Tabs: " + texts(activity.findViewById(R.id.rg_tabs)));
        RecyclerView rows = rows(activity);
        for (int i = 0; i < rows.getChildCount(); i++) {
            System.out.println("Row " + i + ": " + texts(rows.getChildAt(i)));
        }

        View screen = activity.getWindow().getDecorView();
        // Drawing the decor view captures the whole window, tabs included, at its laid-out size.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream("target/screen.png")) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/screen.png");
    }

    static RecyclerView rows(MainActivity activity) {
        return ((SuperRecyclerView) activity.findViewById(R.id.srv_article)).getRecyclerView();
    }

    /**
     * Walks the tree depth first and keeps only shown, non-empty TextViews; RadioButton is a
     * TextView, so the tab bar yields its labels.
     */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
