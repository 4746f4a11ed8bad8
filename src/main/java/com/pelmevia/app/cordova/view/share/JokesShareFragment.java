/*
 * Shows a share dialog for one article and posts it through the Umeng social service to one of
 * four platforms. The service is fetched in afterActivityCreate, so the click handlers depend on
 * that having run first. Each handler builds platform content from mArticle, registers it with
 * setShareMedia and then calls shareTo with the matching platform. The article type selects the
 * text and the image: type 2 shares the title, type 0 uses the drawable from icon(), and other
 * types use the first article image.
 */
package com.pelmevia.app.cordova.view.share;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;

import butterknife.OnClick;

import com.pelmevia.android.app.SdkManager;
import com.pelmevia.android.frame.view.annotations.Restore;
import com.pelmevia.android.template.adapter.config.Template;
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

public class JokesShareFragment extends GateDialogFragment {

    /**
     * This is the article to share, and every click handler does nothing while it is null.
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
        // Turns off the service's own toast messages, so the SnackBar in shareTo is the only
        // feedback.
        mUmSocialService.getConfig().closeToast();
    }

    @OnClick(R.id.btn_friend_circle)
    public void onFriendCircle(){
        if(mArticle!=null) {

            CircleShareContent circleShareContent = new CircleShareContent();
            circleShareContent.setTargetUrl(mArticle.getUrl());
            // The title is the app_jokes string, not the article title.
            circleShareContent.setTitle(getString(R.string.app_jokes));
            if(mArticle.getArticleType()==2){
                circleShareContent.setShareContent(mArticle.getTitle());
            }else {
                // Content is rendered from HTML to plain text and stripped of all whitespace.
                // Empty content leaves the share text unset.
                if (!mArticle.getContent().equals(""))
                    circleShareContent.setShareContent(replaceBlank(Html.fromHtml(mArticle.getContent()).toString()));
            }
            if(mArticle.getArticleType()==0){
                // Types other than 0 read images.get(0), so those articles need at least one
                // image.
                circleShareContent.setShareImage(new UMImage(getActivity(), icon()));
            }else{
                circleShareContent.setShareImage(new UMImage(getActivity(), mArticle.getArticleImages().get(0)));
            }

            mUmSocialService.setShareMedia(circleShareContent);
            shareTo(SHARE_MEDIA.WEIXIN_CIRCLE);
        }
    }


    @OnClick(R.id.btn_qzone)
    public void onQzone() {
        // This runs with the current activity before the null check, so it happens even when there
        // is no article.
        SdkManager.configOnActivityChanged(getActivity());
        if (mArticle != null) {
            QZoneShareContent qzoneContent = new QZoneShareContent();
            qzoneContent.setTargetUrl(mArticle.getUrl());
            // QZone takes app_name as its title, while the other handlers use app_jokes.
            qzoneContent.setTitle(getString(R.string.app_name));
            if(mArticle.getArticleType()==2){
                // Only QZone runs the type-2 title through HTML rendering and replaceBlank.
                qzoneContent.setShareContent(replaceBlank(Html.fromHtml(mArticle.getTitle()).toString()));
            }else {
                if (!mArticle.getContent().equals("")){
                    qzoneContent.setShareContent(replaceBlank(Html.fromHtml(mArticle.getContent()).toString()));
                }
            }

            if(mArticle.getArticleType()==0){
                qzoneContent.setShareImage(new UMImage(getActivity(), icon()));
            }else{
                qzoneContent.setShareImage(new UMImage(getActivity(), mArticle.getArticleImages().get(0)));
            }


            mUmSocialService.setShareMedia(qzoneContent);
            shareTo(SHARE_MEDIA.QZONE);
        }
    }

    @OnClick(R.id.btn_wechat)
    public void onWeChat() {
        if (mArticle != null) {

            WeiXinShareContent weixinContent = new WeiXinShareContent();
            weixinContent.setTargetUrl(mArticle.getUrl());
            weixinContent.setTitle(getString(R.string.app_jokes));
            if(mArticle.getArticleType()==2){
                weixinContent.setShareContent(mArticle.getTitle());
            }else {
                if (!mArticle.getContent().equals(""))
                    weixinContent.setShareContent(replaceBlank(Html.fromHtml(mArticle.getContent()).toString()));
            }
            if(mArticle.getArticleType()==0){
                weixinContent.setShareImage(new UMImage(getActivity(), icon()));
            }else{
                weixinContent.setShareImage(new UMImage(getActivity(), mArticle.getArticleImages().get(0)));
            }

            // Order matters here: the content must be registered before shareTo, because shareTo
            // passes only the platform.
            mUmSocialService.setShareMedia(weixinContent);
            shareTo(SHARE_MEDIA.WEIXIN);
        }

    }

    @OnClick(R.id.btn_twitter)
    public void onWeiBo() {
        if (mArticle != null) {

            SinaShareContent sinaContent = new SinaShareContent();
            if (mArticle.getArticleType() == 0) {
                sinaContent.setShareImage(new UMImage(getActivity(), icon()));
            } else {
                sinaContent.setShareImage(new UMImage(getActivity(), mArticle.getArticleImages().get(0)));
            }
            if(mArticle.getArticleType()==2){
                // Sina gets no separate title or target URL. The app_jokes string, the text and
                // the URL are joined with space-CRLF-space separators, which are added after
                // replaceBlank and therefore kept.
                sinaContent.setShareContent(getString(R.string.app_jokes)+" \r\n "+mArticle.getTitle()+" \r\n " + mArticle.getUrl());
            }else {
                if (!mArticle.getContent().equals("")){
                    // The 120 threshold is measured on the raw HTML length. For example, 150 chars
                    // of HTML rendering to 130 keeps the first 100 rendered chars, and rendering
                    // to 80 keeps all 80 through Math.min.
                    if(mArticle.getContent().length()>=120){
                        // the stripped text can be shorter than the raw HTML content
                        String text = Html.fromHtml(mArticle.getContent()).toString();
                        sinaContent.setShareContent(
                                getString(R.string.app_jokes)+" \r\n "
                                +replaceBlank(text.substring(0,Math.min(100, text.length())))+" \r\n "
                                + mArticle.getUrl());
                    }else {
                        sinaContent.setShareContent(getString(R.string.app_jokes)+" \r\n "
                                +replaceBlank(Html.fromHtml(mArticle.getContent()).toString())+" \r\n "
                                + mArticle.getUrl());
                    }
                }else {
                    // With empty content, the message is only the app_jokes string and the URL.
                    sinaContent.setShareContent(getString(R.string.app_jokes)+" \r\n "
                            + mArticle.getUrl());
                }
            }

            mUmSocialService.setShareMedia(sinaContent);
            shareTo(SHARE_MEDIA.SINA);
        }
    }

    /**
     * Posts the registered content to the given platform. A result code of 200 shows a success
     * SnackBar, and any other code finishes silently. Listeners are cleared from the service
     * config after each completion, whatever the code. An exception thrown by postShare itself is
     * shown as its message.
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
     * Removes every whitespace character, including tabs and line breaks, so "a b\nc" becomes
     * "abc". If str is null or empty, the article title is returned instead, so mArticle must be
     * set.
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

    public int icon() {
        // A client value of 1 selects the launcher icon, and any other value gives ic_jokes.
        if (Template.getInstance().getClient() == 1) {
            return R.drawable.ic_launcher;
        }
        return R.drawable.ic_jokes;
    }
}
