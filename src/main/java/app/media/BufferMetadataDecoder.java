/*
 * Bridges MetadataDecoder to a subclass hook: decode takes the input's ByteBuffer and requires it
 * to be non-null, at position 0 and array-backed from offset 0, so decodeMetadata implementations
 * can read buffer.array() starting at index 0 without adjusting for position or offset.
 */
package app.media;

import com.google.android.exoplayer2.metadata.Metadata;

import java.nio.ByteBuffer;
import java.util.Objects;

import com.google.android.exoplayer2.util.Assertions;

import metadata.MetadataDecoder;
import metadata.MetadataInputBuffer;

public abstract class BufferMetadataDecoder implements MetadataDecoder{

	  public abstract Metadata decodeMetadata(
				 MetadataInputBuffer inputBuffer,
				 ByteBuffer buffer
	  );

	  @Override
	  public Metadata decode(MetadataInputBuffer inputBuffer){
			ByteBuffer buffer = inputBuffer.data;
			Objects.requireNonNull(buffer);
			Assertions.checkArgument(
					  buffer.position() == 0 &&
								 buffer.hasArray() &&
								 buffer.arrayOffset() == 0
			);
			// When isDecodeOnly() is true, null is returned without decoding.
			return inputBuffer.isDecodeOnly() ? null : decodeMetadata(inputBuffer,buffer);
	  }
}
