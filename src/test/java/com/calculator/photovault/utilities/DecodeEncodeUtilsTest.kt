/*
 * Checks that the AES-128 cipher-stream pair round-trips a 1000-byte file whose length is not a
 * whole number of blocks, and that the encrypted file differs from the plain one.
 */
package com.calculator.photovault.utilities

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder

class DecodeEncodeUtilsTest {
    @get:Rule val tmp = TemporaryFolder()

    @Test fun vaultFileOfOddLengthComesBackByteForByte() {
        // 1000 bytes is 62 full 16-byte blocks plus 8 bytes left over.
        val original = ByteArray(1000) { (it * 31 + 7).toByte() }
        val plain = tmp.newFile("song.mp3").apply { writeBytes(original) }
        val hidden = tmp.newFile("song.bin")
        val shown = tmp.newFile("song.out")
        DecodeEncodeUtils.encryptUsingCipherStreamAES128(plain, hidden)
        assertFalse(hidden.readBytes().contentEquals(original))
        DecodeEncodeUtils.decryptUsingCipherStreamAES128(hidden, shown)
        assertArrayEquals(original, shown.readBytes())
    }
}
