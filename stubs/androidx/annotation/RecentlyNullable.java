// Stand-in for the AndroidX RecentlyNullable annotation (in no served jar).
package androidx.annotation;

public @interface RecentlyNullable {}
