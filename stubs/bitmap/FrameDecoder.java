// Stand-in for Glide's video frame decoder.
package bitmap;

class FrameDecoder { interface ByteBufferInput {} }
