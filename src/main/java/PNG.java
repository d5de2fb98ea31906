/*
 * Turns an ARGB pixel array into the bytes of a complete PNG file. toPNG lays the pixels out as
 * scanlines, wraps them in a zlib stream of stored blocks closed by an Adler-32, and fills the
 * IHDR fields. writeChunk then frames IHDR, IDAT and IEND, each sealed by a CRC over its type and
 * data.
 */
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

// Writes ARGB pixels as an 8-bit RGBA PNG. A phone has no java.util.zip, so the
// image data goes in stored (uncompressed) deflate blocks, and CRC-32 and
// Adler-32 are worked out here.
public class PNG
{
	public static byte[] toPNG(int width, int height, int[] argb) throws IOException
	{
		// Each row is one filter byte plus four bytes per pixel, so a 2x2 image needs 2*(8+1) = 18
		// bytes; argb must hold at least width*height entries.
		byte[] raw = new byte[height * (width * 4 + 1)];
		int p = 0;
		for (int y = 0; y < height; y++)
		{
			raw[p++] = 0;
			for (int x = 0; x < width; x++)
			{
				int c = argb[y * width + x];
				// PNG wants red, green, blue, alpha, so the ARGB int's top byte goes out last.
				raw[p++] = (byte) (c >> 16);
				raw[p++] = (byte) (c >> 8);
				raw[p++] = (byte) c;
				raw[p++] = (byte) (c >>> 24);
			}
		}

		ByteArrayOutputStream zlib = new ByteArrayOutputStream();
		DataOutputStream z = new DataOutputStream(zlib);
		// 0x7801 = 30721 = 31*991, so this deflate header with a 32K window passes zlib's
		// divisible-by-31 check.
		z.writeByte(0x78);
		z.writeByte(0x01);
		int pos = 0;
		do
		{
			// A stored block holds at most 65535 bytes, so 72120 raw bytes go out as 65535 then
			// 6585; with empty raw the do-while still writes one empty final block.
			int len = Math.min(65535, raw.length - pos);
			// BFINAL is set only on the last block, and BTYPE 00 marks it stored; LEN and its
			// complement NLEN follow, low byte first.
			z.writeByte(pos + len == raw.length ? 1 : 0);
			z.writeByte(len);
			z.writeByte(len >> 8);
			z.writeByte(~len);
			z.writeByte(~len >> 8);
			z.write(raw, pos, len);
			pos += len;
		}
		while (pos < raw.length);
		// The checksum covers the uncompressed bytes and is written big-endian.
		z.writeInt(adler32(raw));

		ByteArrayOutputStream header = new ByteArrayOutputStream();
		DataOutputStream h = new DataOutputStream(header);
		h.writeInt(width);
		h.writeInt(height);
		// Bit depth 8, colour type 6 (truecolour with alpha), then deflate, standard filtering and
		// no interlace.
		h.writeByte(8);
		h.writeByte(6);
		h.writeByte(0);
		h.writeByte(0);
		h.writeByte(0);

		ByteArrayOutputStream png = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(png);
		out.write(new byte[] { (byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n' });
		writeChunk(out, "IHDR", header.toByteArray());
		writeChunk(out, "IDAT", zlib.toByteArray());
		writeChunk(out, "IEND", new byte[0]);
		return png.toByteArray();
	}

	private static void writeChunk(DataOutputStream out, String type, byte[] data) throws IOException
	{
		byte[] name = type.getBytes();
		out.writeInt(data.length);
		out.write(name);
		out.write(data);
		// Feeding the CRC of the type into the second call gives the CRC of type and data joined;
		// it starts at all ones and is inverted at the end.
		out.writeInt(~crc32(crc32(0xffffffff, name), data));
	}

	private static int crc32(int crc, byte[] data)
	{
		for (int i = 0; i < data.length; i++)
		{
			crc ^= data[i] & 0xff;
			for (int k = 0; k < 8; k++)
			{
				crc = (crc & 1) != 0 ? (crc >>> 1) ^ 0xedb88320 : crc >>> 1;
			}
		}
		return crc;
	}

	private static int adler32(byte[] data)
	{
		int a = 1;
		int b = 0;
		for (int i = 0; i < data.length; i++)
		{
			// Reducing modulo 65521 at every byte keeps a and b far from int overflow; empty input
			// gives 1.
			a = (a + (data[i] & 0xff)) % 65521;
			b = (b + a) % 65521;
		}
		return (b << 16) | a;
	}
}
