// Stand-in for libGDX's Array under its shrunk name (utils.a_2), holding the code for both names (utils.Array extends it; size is mirrored in b_4).
package com.badlogic.gdx.utils;

import java.util.Iterator;
import java.util.NoSuchElementException;

public class a_2<T> implements Iterable<T> {
    public Object[] items = new Object[16];
    public int size;
    /** size under its shrunk name (kept equal to size by every change) */
    public int b_4;

    private void setSize(int n) { size = b_4 = n; }

    public void add(T value) {
        if (size == items.length) items = java.util.Arrays.copyOf(items, size * 2 + 1);
        items[size] = value;
        setSize(size + 1);
    }

    @SuppressWarnings("unchecked")
    public T get(int index) {
        if (index >= size) throw new IndexOutOfBoundsException("index can't be >= size: " + index + " >= " + size);
        return (T) items[index];
    }

    public int indexOf(T value, boolean identity) {
        for (int i = 0; i < size; i++)
            if (identity ? items[i] == value : value != null && value.equals(items[i])) return i;
        return -1;
    }

    public boolean contains(T value, boolean identity) { return indexOf(value, identity) >= 0; }

    public T removeIndex(int index) {
        T value = get(index);
        System.arraycopy(items, index + 1, items, index, size - index - 1);
        items[size - 1] = null;
        setSize(size - 1);
        return value;
    }

    public boolean removeValue(T value, boolean identity) {
        int i = indexOf(value, identity);
        if (i < 0) return false;
        removeIndex(i);
        return true;
    }

    public T pop() { return removeIndex(size - 1); }

    public void clear() {
        java.util.Arrays.fill(items, 0, size, null);
        setSize(0);
    }

    @Override
    public Iterator<T> iterator() {
        return new Iterator<T>() {
            int i;

            public boolean hasNext() { return i < size; }

            public T next() {
                if (i >= size) throw new NoSuchElementException();
                return get(i++);
            }

            public void remove() { removeIndex(--i); }
        };
    }

    public void a(T value) { add(value); }

    public T a(int index) { return get(index); }

    public boolean a(T value, boolean identity) { return contains(value, identity); }

    public boolean c(T value, boolean identity) { return removeValue(value, identity); }

    public T b(int index) { return removeIndex(index); }

    public void addAll(a_2<? extends T> array) { for (T value : array) add(value); }

    public void a(a_2<? extends T> array) { addAll(array); }

    public T c() { return pop(); }

    public void d() { clear(); }
}
