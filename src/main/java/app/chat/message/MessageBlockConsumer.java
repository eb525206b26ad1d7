/*
 * Connects the stream library's callback interfaces to message rendering. Each element a stream
 * passes to accept goes to a static TextMessageView method along with the stored
 * SpannableStringBuilder and Block: the indexed form takes Block elements and the plain form takes
 * String elements.
 */
package app.chat.message;

import android.text.SpannableStringBuilder;

import com.dordavel.channel.plugin.android.model.rest.Block;
import com.dordavel.channel.plugin.android.view.layout.message.TextMessageView;
import com.dordavel.com.annimon.stream.function.Consumer;
import com.dordavel.com.annimon.stream.function.IndexedConsumer;

public final class MessageBlockConsumer implements Consumer, IndexedConsumer {
    public final SpannableStringBuilder builder;
    public final Block block;

    public MessageBlockConsumer(SpannableStringBuilder spannableStringBuilder, Block block) {
        this.builder = spannableStringBuilder;
        this.block = block;
    }

    /**
     * Sets the same two fields as the other constructor, with the parameters in the opposite
     * order, so both give identical state.
     */
    public MessageBlockConsumer(Block block, SpannableStringBuilder spannableStringBuilder) {
        this.block = block;
        this.builder = spannableStringBuilder;
    }

    /**
     * A non-Block element fails the cast with ClassCastException, and the index is passed on
     * unchanged.
     */
    @Override
    public final void accept(int i, Object value) {
        TextMessageView.f(this.builder, this.block, i, (Block) value);
    }

    @Override
    public final void accept(Object value) {
        TextMessageView.a(this.block, this.builder, (String) value);
    }
}
