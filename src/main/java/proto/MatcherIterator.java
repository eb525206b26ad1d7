/*
 * Splitter iterator that locates separators with a regex matcher. findNext returns the start of
 * the next match at or after offset, or -1 when there is none. getEnd then returns the end of that
 * same match.
 */
package proto;

public final class MatcherIterator extends IteratorBase {
    public final MatcherWrapper matcher;

    @Override
    public final int getEnd(int start) {
        // Ignores start and reads the matcher's last match, so it only has meaning after findNext
        // has succeeded.
        return this.matcher.matcher.end();
    }

    @Override
    public final int findNext(int offset) {
        if (this.matcher.matcher.find(offset)) {
            return this.matcher.matcher.start();
        }
        return -1;
    }

    public MatcherIterator(SplitterStrategy splitter, CharSequence toSplit, MatcherWrapper matcher) {
        super(splitter, toSplit);
        this.matcher = matcher;
    }
}
