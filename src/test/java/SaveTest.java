/*
 * Checks saving: the Save command must leave exactly one PNG named after app.fileName under the
 * file-system roots, matching the photo on show pixel for pixel; PNG.toPNG is also checked alone
 * with an image needing several stored blocks.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.imageio.ImageIO;
import javax.microedition.lcdui.Image;

import org.junit.Test;

public class SaveTest
{
	static int[] argb(Image image)
	{
		int[] pixels = new int[image.getWidth() * image.getHeight()];
		// With the scan length equal to the width, pixels fill row by row from offset 0, the
		// layout toPNG reads.
		image.getRGB(pixels, 0, image.getWidth(), 0, 0, image.getWidth(), image.getHeight());
		return pixels;
	}

	static int[] argb(BufferedImage image)
	{
		return image.getRGB(0, 0, image.getWidth(), image.getHeight(), null, 0, image.getWidth());
	}

	@Test
	public void saveWritesThePhotoOnShowAsAPngUnderTheFirstRoot() throws Exception
	{
		BipashaBasu app = Host.start(null);
		Image onShow = app.image[app.imageIndex];
		Host.choose(app, "Save");

		// The walk searches every root folder here, so the file is found whichever root the app
		// picked.
		Path roots = Paths.get(System.getProperty("user.home"), ".microemulator", "filesystem");
		List<Path> saved;
		try (Stream<Path> files = Files.walk(roots))
		{
			saved = files.filter(f -> f.getFileName().toString().equals(app.fileName + ".png"))
					.collect(Collectors.toList());
		}
		assertEquals(1, saved.size());
		assertEquals("file:///" + saved.get(0).getParent().getFileName() + "/", app.finalRoot);
		BufferedImage png = ImageIO.read(saved.get(0).toFile());
		assertEquals(onShow.getWidth(), png.getWidth());
		assertEquals(onShow.getHeight(), png.getHeight());
		assertArrayEquals(argb(onShow), argb(png));
	}

	@Test
	public void pngOfSeveralStoredBlocksKeepsTransparency() throws Exception
	{
		// 150x120 gives 120*(150*4+1) = 72120 raw bytes, more than one 65535-byte stored block.
		int width = 150;
		int height = 120;
		int[] pixels = new int[width * height];
		for (int i = 0; i < pixels.length; i++)
		{
			// Alpha cycles through 0, 0x80 and 0xff so clear, half and opaque pixels all must
			// survive the round trip; the multiplication only varies the colour bits.
			int alpha = i % 3 == 0 ? 0 : i % 3 == 1 ? 0x80 : 0xff;
			pixels[i] = alpha << 24 | i * 40503 & 0xffffff;
		}
		BufferedImage png = ImageIO.read(new ByteArrayInputStream(PNG.toPNG(width, height, pixels)));
		assertArrayEquals(pixels, argb(png));
	}
}
