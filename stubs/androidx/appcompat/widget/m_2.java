// Stand-in for an internal Google Mobile Ads SDK class (not AppCompat).
package androidx.appcompat.widget;

public class m_2 {}
