/*
 * Splits a character sequence into string tokens for a given m_2 owner.
 */
package app.ads;

import com.google.android.gms.internal.ads.m_2;

import java.util.Iterator;

public interface Tokenizer {
    Iterator<String> tokenize(m_2 owner, CharSequence input);
}
