/*
 * Wraps one object that plays two roles. As a Consumer it is cast to TextMessageView and given
 * each SpannableStringBuilder, and as a Function it is cast to String and combined with each User
 * through MessageParser. An instance therefore suits only one role, and calling the other method
 * throws ClassCastException.
 */
package app.chat.message;

import android.text.SpannableStringBuilder;

import com.dordavel.channel.plugin.android.model.rest.User;
import com.dordavel.channel.plugin.android.util.message.MessageParser;
import com.dordavel.channel.plugin.android.view.layout.message.TextMessageView;
import com.dordavel.com.annimon.stream.function.Consumer;
import com.dordavel.com.annimon.stream.function.Function;

public final class MessageTextConsumer implements Consumer, Function {
    public final Object text;

    public MessageTextConsumer(Object tv) {
        this.text = tv;
    }

    @Override
    public final void accept(Object value) {
        TextMessageView.e((TextMessageView) this.text, (SpannableStringBuilder) value);
    }

    @Override
    public final Object apply(Object value) {
        return MessageParser.e((String) this.text, (User) value);
    }
}
