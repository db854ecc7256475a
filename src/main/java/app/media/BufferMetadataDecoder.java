package app.media;

import com.google.android.exoplayer2.metadata.Metadata;

import java.nio.ByteBuffer;
import java.util.Objects;

import v4.t_2;

public abstract class BufferMetadataDecoder implements q3.a_2{

	  public abstract Metadata decodeMetadata(
				 q3.c_2 inputBuffer,
				 ByteBuffer buffer
	  );

	  @Override
	  public Metadata a(q3.c_2 inputBuffer){
			// A missing buffer fails here with a NullPointerException.
			ByteBuffer buffer = inputBuffer.c;
			Objects.requireNonNull(buffer);
			// The check requires position 0 and an array-backed buffer with no offset, so array
			// indexes match buffer positions.
			t_2.a(
					  buffer.position() == 0 &&
								 buffer.hasArray() &&
								 buffer.arrayOffset() == 0
			);
			// When h() is true, null is returned without decoding.
			return inputBuffer.h() ? null : decodeMetadata(inputBuffer,buffer);
	  }
}
