package app.text.layout;

import java.text.CharacterIterator;

@androidx.compose.runtime.internal.StabilityInferred(parameters = 0)
public final class CharSequenceCharacterIterator implements CharacterIterator {
    public static final int $stable = 8;
    @org.jetbrains.annotations.NotNull
    public final CharSequence charSequence;
    public final int start;
    public final int end;
    public int index;

    public CharSequenceCharacterIterator(@org.jetbrains.annotations.NotNull CharSequence charSequence, int start, int end) {
        this.charSequence = charSequence;
        this.start = start;
        this.end = end;
        // A new iterator points at start, so current() returns the first char unless the slice is
        // empty.
        index = start;
    }

    @Override
    @org.jetbrains.annotations.NotNull
    public Object clone() {
        try {
            // CharacterIterator extends Cloneable, so this copy succeeds; it is shallow, sharing
            // charSequence but keeping its own index.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new InternalError();
        }
    }

    // '\uffff' is CharacterIterator.DONE
    @Override
    public char current() {
        int index = this.index;
        if (index == end) {
            return '\uffff';
        }
        return charSequence.charAt(index);
    }

    @Override
    public char first() {
        index = start;
        return current();
    }

    @Override
    public int getBeginIndex() {
        return start;
    }

    @Override
    public int getEndIndex() {
        return end;
    }

    @Override
    public int getIndex() {
        return index;
    }

    @Override
    public char last() {
        int start = this.start;
        int end = this.end;
        // An empty slice leaves index at end and returns DONE.
        if (start == end) {
            index = end;
            return '\uffff';
        }
        // The last char sits at end - 1; for example, start 2 and end 5 put index at 4.
        end--;
        index = end;
        return charSequence.charAt(end);
    }

    @Override
    public char next() {
        int next = index + 1;
        index = next;
        int end = this.end;
        // index is advanced first, then clamped to end, so repeated calls past the end keep
        // returning DONE without reading out of range.
        if (next >= end) {
            index = end;
            return '\uffff';
        }
        return charSequence.charAt(next);
    }

    @Override
    public char previous() {
        int index = this.index;
        // At start, previous returns DONE and leaves index unchanged.
        if (index <= start) {
            return '\uffff';
        }
        index--;
        this.index = index;
        return charSequence.charAt(index);
    }

    @Override
    public char setIndex(int position) {
        int start = this.start;
        // end itself is accepted, and current then returns DONE; for start 2 and end 5, positions
        // 2 to 5 pass and any other value throws.
        if (position > end || start > position) {
            throw new IllegalArgumentException("invalid position");
        }
        this.index = position;
        return current();
    }
}
