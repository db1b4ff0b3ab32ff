// Stand-in for an internal Google Mobile Ads SDK class (request configuration).
package m3;

public class m_2 { public int f; }
