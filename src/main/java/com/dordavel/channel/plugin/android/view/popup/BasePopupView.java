/*
 * Popup for one incoming message; each subclass supplies the layout, the text line limits and how
 * media and web pages are shown. show resets the view, binds the sender profile and then the
 * content, may play an alarm, and only then makes the root visible. bindContent hides every
 * optional part and then re-shows only the parts the message has, calling the subclass hooks along
 * the way. The bound message is kept in item, which click handlers and subclasses read. A root
 * click reports the chat id and hides; a link button opens mail, a call or a link and closes; the
 * close button clears the popup store.
 */
package com.dordavel.channel.plugin.android.view.popup;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.action.MarketingAction;
import com.dordavel.channel.plugin.android.action.UserAction;
import com.dordavel.channel.plugin.android.enumerate.ButtonColor;
import com.dordavel.channel.plugin.android.enumerate.LinkType;
import com.dordavel.channel.plugin.android.global.PrefSupervisor;
import com.dordavel.channel.plugin.android.model.entity.Previewable;
import com.dordavel.channel.plugin.android.model.rest.Button;
import com.dordavel.channel.plugin.android.model.rest.File;
import com.dordavel.channel.plugin.android.model.rest.Message;
import com.dordavel.channel.plugin.android.model.rest.WebPage;
import com.dordavel.channel.plugin.android.selector.ProfileSelector;
import com.dordavel.channel.plugin.android.store.PopupStore;
import com.dordavel.channel.plugin.android.util.AlarmCenter;
import com.dordavel.channel.plugin.android.util.CompareUtils;
import com.dordavel.channel.plugin.android.util.Executor;
import com.dordavel.channel.plugin.android.util.Initializer;
import com.dordavel.channel.plugin.android.util.ResUtils;
import com.dordavel.channel.plugin.android.util.TimeUtils;
import com.dordavel.channel.plugin.android.util.UriUtils;
import com.dordavel.channel.plugin.android.view.layout.AvatarLayout;
import com.dordavel.channel.plugin.android.view.layout.message.TextMessageView;
import com.dordavel.channel.plugin.android.view.listener.OnPopupClickListener;
import com.dordavel.channel.plugin.android.view.textview.FileRowTextView;
import com.dordavel.com.annimon.stream.Stream;

import io.channel.plugin.android.model.entity.ProfileEntity;

import java.util.Comparator;
import java.util.List;

public abstract class BasePopupView extends LinearLayout {
    public View root;
    public View itemRoot;
    public AvatarLayout avatarPopup;
    public TextView textPopupName;
    public TextView textPopupTime;
    public Context context;
    public Message item;
    public TextMessageView viewPopupMessage;
    public View layoutContent;
    public View layoutProfile;
    public FileRowTextView viewFileRow;
    public View viewPopUpMedia;
    public View imagePopUpImageMultiple;
    public View buttonPopupClose;
    public LinearLayout layoutLinkButton;
    public OnPopupClickListener onPopupClickListener;

    /**
     * Orders preview files with videos first. It is assigned before init in every constructor, so
     * it is already set when any init override runs.
     */
    public Comparator<File> fileComparator;

    public BasePopupView(Context context) {
        super(context);
        fileComparator = BasePopupView::compareFiles;
        // init runs from the constructor, so a subclass override of init executes before that
        // subclass's own constructor body and field initializers.
        init(context);
    }

    public BasePopupView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        fileComparator = BasePopupView::compareFiles;
        init(context);
    }

    public BasePopupView(Context context, AttributeSet attributeSet, int id) {
        super(context, attributeSet, id);
        fileComparator = BasePopupView::compareFiles;
        init(context);
    }

    @Initializer
    public void init(Context context) {
        this.context = context;
        root = LayoutInflater.from(context).inflate(getLayoutId(), this, true);
        // The popup stays hidden until show binds a message.
        root.setVisibility(GONE);
        itemRoot = root.findViewById(R.id.ch_rootPopUp);
        itemRoot.setOnClickListener(v -> onRootClick(v));
        avatarPopup = root.findViewById(R.id.ch_avatarPopUp);
        textPopupName = root.findViewById(R.id.ch_textPopUpName);
        textPopupTime = root.findViewById(R.id.ch_textPopUpTime);
        viewPopupMessage = root.findViewById(R.id.ch_viewPopUpMessage);
        layoutContent = root.findViewById(R.id.ch_layoutPopupContentLayout);
        layoutProfile = root.findViewById(R.id.ch_layoutPopupProfileContentLayout);
        viewFileRow = root.findViewById(R.id.ch_textPopUpFileName);
        viewPopUpMedia = root.findViewById(R.id.ch_viewPopUpMedia);
        imagePopUpImageMultiple = root.findViewById(R.id.ch_imagePopUpImageMultiple);
        buttonPopupClose = root.findViewById(R.id.ch_buttonPopUpClose);
        buttonPopupClose.setOnClickListener(v -> closePopupClick(v));

        layoutLinkButton = root.findViewById(R.id.ch_layoutPopUpLinkButtons);
    }

    /**
     * The returned layout must contain the root and close-button ids, because init attaches click
     * listeners to those views directly.
     */
    public abstract int getLayoutId();

    public void setPopupClickListener(OnPopupClickListener popupClickListener) {
        onPopupClickListener = popupClickListener;
    }

    // =========================================================================
    //
    // Bind Logic
    //
    // =========================================================================
    public void show(Message message) {
        // Resetting first clears buttons and text left from a previous message and keeps the popup
        // hidden while it is rebound.
        resetView();
        item = message;
        bindProfileData(message.getPersonType(), message.getPersonId());
        bindContent(message);
        // The alarm depends on the popup-alarm preference. Visibility is set last, after all
        // binding is done.
        if (PrefSupervisor.isEnabledPopupAlarm(context)) {
            AlarmCenter.alarm(context);
        }
        root.setVisibility(VISIBLE);
    }

    private void bindPreviewableMedia(Message message, List<File> files) {
        // Callers pass a non-empty list. The first file alone drives the media size, and the
        // multiple marker appears only for two or more files.
        setMediaSize(files.get(0));
        if (files.size() > 1) {
            imagePopUpImageMultiple.setVisibility(VISIBLE);
        }
        viewPopUpMedia.setVisibility(VISIBLE);
        setAttachment(message, files);
    }

    private void bindWebPage(Message message, WebPage webPage) {
        // Without a preview URL the web page is skipped, and the media area stays hidden from
        // bindContent's reset.
        if (webPage.getPreviewUrl() == null) return;
        setMediaSize(webPage);
        viewPopUpMedia.setVisibility(VISIBLE);
        setWebPage(message, webPage);
    }

    /**
     * Max text lines when the message also has a previewable file or a web page;
     * getDefaultTextMaxLine is used otherwise.
     */
    public abstract int getAttachmentTextMaxLine();

    public abstract int getDefaultTextMaxLine();

    public abstract void setAttachment(Message message, List<File> files);

    public abstract void setMediaSize(Previewable previewable);

    public abstract void setWebPage(Message message, WebPage webPage);

    public void bindContent(Message message) {
        // Every optional part is hidden first, so only the parts the current message has are shown
        // again below.
        viewFileRow.setVisibility(GONE);
        viewPopupMessage.setVisibility(GONE);
        viewPopUpMedia.setVisibility(GONE);
        imagePopUpImageMultiple.setVisibility(GONE);
        layoutLinkButton.setVisibility(GONE);
        textPopupTime.setText(TimeUtils.getTime(message.getCreatedAt()));

        if (message.getBlocks() != null && !message.getBlocks().isEmpty()) {
            viewPopupMessage.setVisibility(VISIBLE);
            // The attachment limit applies when there is a previewable file or a web page, leaving
            // room for the media.
            viewPopupMessage.setMaxLines(
                    message.containsPreviewableFile() || message.getWebPage() != null ?
                            getAttachmentTextMaxLine() : getDefaultTextMaxLine()
            );
            viewPopupMessage.setBlocks(message.getBlocks());
        }

        // Only images and videos are kept, sorted videos first. A null file list gives an empty
        // list.
        List<File> files = Stream.ofNullable(message.getFiles())
                .filter(file -> file.isImage() || file.isVideo())
                .sorted(fileComparator)
                .toList();

        // A web page takes precedence: when one is present, image and video files are not
        // previewed here even if the list is non-empty.
        if (message.getWebPage() != null) {
            bindWebPage(message, message.getWebPage());
        } else if (!files.isEmpty()) {
            bindPreviewableMedia(message, files);
        }

        // create link buttons
        List<Button> buttons = message.getButtons();
        // Each button becomes a PopupLinkButtonView appended to layoutLinkButton, which resetView
        // empties before the next message.
        if (buttons != null && buttons.size() > 0) {
            Stream.of(buttons).forEach(this::bindLinkButton);
            layoutLinkButton.setVisibility(VISIBLE);
        }
    }

    public void bindProfileData(String personType, String personId) {
        // When no profile is found the avatar is still shown and bound, and the name falls back to
        // the unknown label.
        final ProfileEntity profile = ProfileSelector.getProfile(personType, personId);
        avatarPopup.setVisibility(VISIBLE);
        avatarPopup.set(profile);
        textPopupName.setText(profile == null ? ResUtils.getUnknown() : profile.getName());
    }

    public void resetView() {
        item = null;
        root.setVisibility(GONE);
        // Clearing the text and removing the link buttons keeps a reused popup from showing
        // leftovers of the previous message.
        if (viewPopupMessage != null) { viewPopupMessage.setText(""); }
        if(layoutLinkButton != null) { layoutLinkButton.removeAllViews(); }
    }

    // =========================================================================
    //
    // Bind Link Button
    //
    // =========================================================================
    private void bindLinkButton(Button button) {
        final PopupLinkButtonView linkButtonView = new PopupLinkButtonView(getContext());
        linkButtonView.setText(button.getTitle());
        // Without a colour variant the button keeps its default colour.
        if (button.getColorVariant() != null) {
            linkButtonView.setPopupButtonColor(ButtonColor.fromString(button.getColorVariant()));
        }
        linkButtonView.setOnClickListener(v -> onLinkButtonClick(button, v));

        try {
            // must Set Weight
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            // Weight 1 with full width lets the buttons share the row. If building or adding with
            // these params throws, the button is added with default params.
            params.weight = 1;
            layoutLinkButton.addView(linkButtonView, params);
        } catch (Exception e) {
            layoutLinkButton.addView(linkButtonView);
        }
    }

    private static int compareFiles(File o1, File o2) {
        // Two images tie, two videos tie, and a video sorts before anything else, so [image,
        // video] becomes [video, image]. Ids decide only when neither file is a video and they are
        // not both images.
        if ((o1.isImage() && o2.isImage()) || (o1.isVideo() && o2.isVideo())) {
            return 0;
        }
        if (o1.isVideo()) return -1;
        if (o2.isVideo()) return  1;

        return CompareUtils.compare(o1.getId(), o2.getId());
    }

    // =========================================================================
    //
    // Event Listener
    //
    // =========================================================================

    public void onClickPopup() {
        // The listener gets the chat id only when a bound message has one. The popup hides either
        // way.
        if (item != null && item.getChatId() != null) {
            if (onPopupClickListener != null) {
                onPopupClickListener.onPopupClick(item.getChatId());
            }
        }
        hide();
    }

    private void onClickLinkButton(String url) {
        if (context != null) {
            // The substrings drop the first seven or four characters, the lengths of "mailto:" and
            // "tel:", leaving the address or number. Any other URL goes to the generic URL link
            // action.
            if (UriUtils.isMailToUri(url)) {
                Executor.openEmail(context, url.substring(7));
            } else if (UriUtils.isTelUri(url)){
                Executor.openCall(context, url.substring(4));
            } else {
                Executor.executeLinkAction(context, url, LinkType.URL);
            }

            // A marketing click event is sent with the URL only when the shown message carries
            // marketing data.
            if (item != null && item.getMarketing() != null) {
                MarketingAction.sendClickEvent(item.getMarketing(), url);
            }
        }

        // Closing and hiding happen even when context is null.
        UserAction.closePopUp();
        hide();
    }

    private void hide() {
        resetView();
    }

    private void onRootClick(View view) {
        onClickPopup();
    }

    private static void closePopupClick(View view) {
        // Clears the store's current popup message and closes the popup; unlike the other handlers
        // it does not call hide itself.
        PopupStore.get().popupMessage.set(null);
        UserAction.closePopUp();
    }

    private void onLinkButtonClick(Button button, View view) {
        onClickLinkButton(button.getUrl());
    }
}
