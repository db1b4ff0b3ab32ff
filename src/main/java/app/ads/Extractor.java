/*
 * Declares the calls an extractor exposes: init with an output, sniff and read over an
 * ExtractorInput, and seek to a position and time.
 */
package app.ads;

import java.io.IOException;

public interface Extractor {
    void init(ExtractorOutput output);

    boolean sniff(ExtractorInput input) throws IOException, InterruptedException;

    int read(ExtractorInput input, ReadPosition position) throws IOException, InterruptedException;

    void seek(long position, long time);
}
