/*
 * Shares one article to one of four platforms through the Umeng social service. Each click handler
 * builds platform content from mArticle, registers it with setShareMedia and calls shareTo, which
 * posts it and reports success in a SnackBar. There is no branching on article type: every
 * platform uses the article title, the rendered content and the first article image. The service
 * is created in afterActivityCreate, which must run before any click.
 */
package com.pelmevia.app.cordova.view.share;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;

import butterknife.OnClick;

import com.pelmevia.android.app.SdkManager;
import com.pelmevia.android.frame.view.annotations.Restore;
import com.pelmevia.android.template.adapter.model.Article;
import com.pelmevia.app.cordova.view.base.GateDialogFragment;
import com.pelmevia.app.cordova.widget.SnackBar;
import com.bm.jokes.R;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.media.QZoneShareContent;
import com.umeng.socialize.media.SinaShareContent;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.weixin.media.CircleShareContent;
import com.umeng.socialize.weixin.media.WeiXinShareContent;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ShareFragment extends GateDialogFragment {

    /**
     * This is the article to share, and the handlers do nothing while it is null.
     */
    @Restore("shareContent")
    Article mArticle;

    UMSocialService mUmSocialService;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_share;
    }

    @Override
    protected void afterActivityCreate(Bundle savedInstanceState) {
        super.afterActivityCreate(savedInstanceState);
        mUmSocialService = UMServiceFactory.getUMSocialService("com.umeng.share");
        // Disables the service's own toasts, leaving shareTo's SnackBar as the feedback.
        mUmSocialService.getConfig().closeToast();
    }

    @OnClick(R.id.btn_friend_circle)
    public void onFriendCircle(){
        if(mArticle!=null) {

            CircleShareContent circleShareContent = new CircleShareContent();
            // The article title is used as the share title here.
            circleShareContent.setTitle(mArticle.getTitle());
            circleShareContent.setTargetUrl(mArticle.getUrl());
            // Only the next statement is guarded. Text is set when the content is non-empty, while
            // the image line below runs either way.
            if(!mArticle.getContent().equals(""))
            circleShareContent.setShareContent(replaceBlank(Html.fromHtml(mArticle.getContent()).toString()));

            // The first article image is always read, so the article needs at least one image.
            circleShareContent.setShareImage(new UMImage(getActivity(), mArticle.getArticleImages().get(0)));

            mUmSocialService.setShareMedia(circleShareContent);

            shareTo(SHARE_MEDIA.WEIXIN_CIRCLE);
        }
    }


    @OnClick(R.id.btn_qzone)
    public void onQzone() {
        // This is called with the current activity even when mArticle is null.
        SdkManager.configOnActivityChanged(getActivity());
        if (mArticle != null) {
            QZoneShareContent qzoneContent = new QZoneShareContent();
            qzoneContent.setTargetUrl(mArticle.getUrl());
            if(!mArticle.getContent().equals(""))
            qzoneContent.setShareContent(replaceBlank(Html.fromHtml(mArticle.getContent()).toString()));

            qzoneContent.setShareImage(new UMImage(getActivity(), mArticle.getArticleImages().get(0)));

            qzoneContent.setTitle(mArticle.getTitle());

            mUmSocialService.setShareMedia(qzoneContent);
            shareTo(SHARE_MEDIA.QZONE);
        }
    }

    @OnClick(R.id.btn_wechat)
    public void onWeChat() {
        if (mArticle != null) {

            WeiXinShareContent weixinContent = new WeiXinShareContent();
            weixinContent.setTargetUrl(mArticle.getUrl());
            if(!mArticle.getContent().equals(""))
            weixinContent.setShareContent(replaceBlank(Html.fromHtml(mArticle.getContent()).toString()));

            weixinContent.setShareImage(new UMImage(getActivity(), mArticle.getArticleImages().get(0)));

            weixinContent.setTitle(mArticle.getTitle());

            // The content must be registered before shareTo, which receives only the platform.
            mUmSocialService.setShareMedia(weixinContent);
            shareTo(SHARE_MEDIA.WEIXIN);
        }

    }

    @OnClick(R.id.btn_twitter)
    public void onWeiBo() {
        if (mArticle != null) {

            SinaShareContent sinaContent = new SinaShareContent();

            sinaContent.setShareImage(new UMImage(getActivity(), mArticle.getArticleImages().get(0)));

            // The message is the title, up to 20 rendered characters with whitespace removed, and
            // the URL. For example, "Hello world, this is long" keeps "Hello world, this is",
            // which becomes "Helloworld,thisis".
            if(!mArticle.getContent().equals("")) {
                // short texts are taken whole
                String text = Html.fromHtml(mArticle.getContent()).toString();
                sinaContent.setShareContent(mArticle.getTitle() + " \r\n " + replaceBlank(text.substring(0, Math.min(20, text.length()))) +" \r\n " + mArticle.getUrl());
            } else
            sinaContent.setShareContent(mArticle.getTitle()+" \r\n " + mArticle.getUrl());

            mUmSocialService.setShareMedia(sinaContent);
            shareTo(SHARE_MEDIA.SINA);
        }
    }

    /**
     * Posts the registered content to the platform and shows a success SnackBar only when the code
     * is 200. Listeners are cleared after each completion. An exception from postShare is shown as
     * its message.
     */
    private void shareTo(SHARE_MEDIA media) {
        try {
            mUmSocialService.postShare(
                    getActivity(),
                    media,
                    new SocializeListeners.SnsPostListener() {

                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onComplete(SHARE_MEDIA platform, int eCode,
                                               SocializeEntity entity) {
                            if (eCode == 200) {
                                SnackBar.make(getActivity(),
                                        getString(R.string.share_success)).show();
                            }
                            mUmSocialService.getConfig().cleanListeners();
                        }

                    });
        } catch (Exception e) {
            SnackBar.make(getActivity(), e.getMessage()).show();
        }
    }

    /**
     * Strips every whitespace character from str. A null or empty str returns the article title
     * instead, which requires mArticle to be set.
     */
    public String replaceBlank(String str) {

        String dest = "";
        if (str != null) {
            Pattern p = Pattern.compile("\\s*|\t|\r|\n");
            Matcher m = p.matcher(str);
            dest = m.replaceAll("");
        }
        if(TextUtils.isEmpty(str)){
            dest = mArticle.getTitle();
        }
        return dest;
    }

    /**
     * Always returns the launcher drawable, with no client check.
     */
    public int icon(){
        return R.drawable.ic_launcher;
    }
}
