package com.pelmevia.app.cordova;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;

import com.bm.jokes.R;
import com.pelmevia.android.template.adapter.model.Article;
import com.pelmevia.app.cordova.tools.JokesShareHelper;
import com.pelmevia.app.cordova.tools.ShareHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

/** The four buttons of both share dialogs post what their rules compose, through the SDK stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    /**
     * The button order fixes the result order, and expect uses the same order. The fourth button,
     * btn_twitter, is logged as SINA.
     */
    static final int[] BUTTONS = {R.id.btn_friend_circle, R.id.btn_qzone, R.id.btn_wechat, R.id.btn_twitter};
    /**
     * This is the url Fixtures gives article 1.
     */
    static final String URL = "http://localhost/a/1";

    FragmentActivity mActivity;

    @Before
    public void setUp() {
        mActivity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps each button of the open dialog; answers what the stand-in was handed, a line a button. */
    String[] tapAll(String tag) {
        DialogFragment dialog = (DialogFragment) mActivity.getSupportFragmentManager().findFragmentByTag(tag);
        String[] posted = new String[BUTTONS.length];
        for (int i = 0; i < BUTTONS.length; i++) {
            // The toasts are reset before each tap, so the toast checked is one this tap produced.
            ShadowToast.reset();
            dialog.getView().findViewById(BUTTONS[i]).performClick();
            idle();
            // The last entry under the tag is taken as this tap's post; UMSocialService logs only
            // when it posts.
            List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("UMShare");
            posted[i] = logs.get(logs.size() - 1).msg;
            // The latest toast must be the app's share_success text, so every button has to end in
            // a success the app reports.
            assertEquals(mActivity.getString(R.string.share_success), ShadowToast.getTextOfLatestToast());
        }
        return posted;
    }

    String[] jokesShare(int type, String content) {
        // The helper adds the dialog, and idling lets that transaction run so tapAll can find the
        // dialog by tag.
        JokesShareHelper.share(mActivity.getSupportFragmentManager(),
                Fixtures.article(Article.class, 1, type, content, false, false, "http://localhost/i/1.png"));
        idle();
        return tapAll("JokesShareFragment");
    }

    String[] generalShare(String content) {
        ShareHelper.share(mActivity.getSupportFragmentManager(),
                Fixtures.article(Article.class, 1, 0, content, false, false, "http://localhost/i/1.png"));
        idle();
        return tapAll("ShareFragment");
    }

    /**
     * Builds the four expected lines in BUTTONS order, each prefixed with the SHARE_MEDIA name
     * that is logged.
     */
    static String[] expect(String circle, String qzone, String wechat, String sina) {
        return new String[]{"WEIXIN_CIRCLE " + circle, "QZONE " + qzone, "WEIXIN " + wechat, "SINA " + sina};
    }

    @Test
    public void jokesTextTypeSharesStrippedContentWithIcon() {
        // For type 0 the HTML is stripped and the spaces removed, so "<b>Ha</b> ha ha" becomes
        // "Hahaha", and the image is res:ic_jokes rather than the article's image. SINA gets
        // title, text and url joined by " \r\n " in its text, with null title and url of its own.
        assertEquals(Arrays.asList(expect(
                "title=Jokes|text=Hahaha|image=res:ic_jokes|url=" + URL,
                "title=Jokes|text=Hahaha|image=res:ic_jokes|url=" + URL,
                "title=Jokes|text=Hahaha|image=res:ic_jokes|url=" + URL,
                "title=null|text=Jokes \r\n Hahaha \r\n " + URL + "|image=res:ic_jokes|url=null")),
                Arrays.asList(jokesShare(0, "<b>Ha</b> ha ha")));
    }

    @Test
    public void jokesGifTypeSharesTitleWithImage() {
        String image = "|image=http://localhost/i/1.png|url=" + URL;
        // Type 2 shares the title instead of the content, along with the article's image. Only
        // QZONE has the space removed, giving "Title1".
        assertEquals(Arrays.asList(expect(
                "title=Jokes|text=Title 1" + image,
                "title=Jokes|text=Title1" + image,
                "title=Jokes|text=Title 1" + image,
                "title=null|text=Jokes \r\n Title 1 \r\n " + URL + "|image=http://localhost/i/1.png|url=null")),
                Arrays.asList(jokesShare(2, "<b>Ha</b> ha ha")));
    }

    @Test
    public void jokesLongContentIsCutForSina() {
        // Sixty "ab " make 180 characters, or 120 once the spaces go. WEIXIN must get all 120,
        // while SINA gets 33 "ab" plus "a", which are the first 67.
        StringBuilder content = new StringBuilder();
        StringBuilder cut = new StringBuilder();
        for (int i = 0; i < 60; i++) {
            content.append("ab ");
        }
        for (int i = 0; i < 33; i++) {
            cut.append("ab");
        }
        String[] posted = jokesShare(1, content.toString());
        assertEquals("WEIXIN " + "title=Jokes|text=" + content.toString().replace(" ", "")
                + "|image=http://localhost/i/1.png|url=" + URL, posted[2]);
        assertEquals("SINA title=null|text=Jokes \r\n " + cut + "a \r\n " + URL
                + "|image=http://localhost/i/1.png|url=null", posted[3]);
    }

    @Test
    public void jokesEmptyContentSharesNoText() {
        // Empty content gives a null text on the first three platforms, and SINA's text leaves out
        // the content segment entirely.
        String image = "|image=http://localhost/i/1.png|url=" + URL;
        assertEquals(Arrays.asList(expect(
                "title=Jokes|text=null" + image,
                "title=Jokes|text=null" + image,
                "title=Jokes|text=null" + image,
                "title=null|text=Jokes \r\n " + URL + "|image=http://localhost/i/1.png|url=null")),
                Arrays.asList(jokesShare(1, "")));
    }

    @Test
    public void generalShareUsesTitleImageAndSinaCut() {
        String image = "|image=http://localhost/i/1.png|url=" + URL;
        // The general share uses the article title and the stripped content without spaces, which
        // is 32 characters. SINA keeps only the first 16, "Onetwothreefourf".
        assertEquals(Arrays.asList(expect(
                "title=Title 1|text=Onetwothreefourfivesixseveneight" + image,
                "title=Title 1|text=Onetwothreefourfivesixseveneight" + image,
                "title=Title 1|text=Onetwothreefourfivesixseveneight" + image,
                "title=null|text=Title 1 \r\n Onetwothreefourf \r\n " + URL + "|image=http://localhost/i/1.png|url=null")),
                Arrays.asList(generalShare("<p>One two three four five six seven eight</p>")));
    }

    @Test
    public void generalShareOfEmptyContentSendsTitleAndUrlToSina() {
        // With empty content, SINA's text holds only the title and the url, with no empty middle
        // segment.
        assertEquals("SINA title=null|text=Title 1 \r\n " + URL + "|image=http://localhost/i/1.png|url=null",
                generalShare("")[3]);
    }
}
