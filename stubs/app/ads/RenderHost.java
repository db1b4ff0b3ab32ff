// Stand-in for an internal ad SDK class: the module AdServiceComponent2 is built from (it reads f and g).
package app.ads;

public class RenderHost { public Object f, g; }
