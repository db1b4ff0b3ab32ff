// Stand-in for the AndroidX RecentlyNonNull annotation (in no served jar).
package androidx.annotation;

public @interface RecentlyNonNull {}
