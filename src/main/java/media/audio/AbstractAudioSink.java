/*
 * Deprecated abstract class that inherits everything from BaseAudioSink and declares nothing of
 * its own.
 */
package media.audio;

import sink.BaseAudioSink;

import util.UnstableApi;

@Deprecated
@UnstableApi
public abstract class AbstractAudioSink extends BaseAudioSink {}
