/*
 * Encrypts and decrypts strings and files with AES. Every method builds its key the same way
 * through getKV, so whatever one method encrypts can be reversed only by its counterpart here. The
 * string methods exchange Base64 text. The file methods stream the whole file through a
 * CipherOutputStream and return a Boolean, printing the stack trace and returning false on any
 * exception.
 */
package com.calculator.photovault.utilities

import android.util.Base64
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.security.Key
import javax.crypto.Cipher
import javax.crypto.CipherOutputStream
import javax.crypto.spec.SecretKeySpec
import org.apache.commons.io.IOUtils

object DecodeEncodeUtils {
    /**
     * Bare "AES" serves as the key algorithm and as the Cipher transformation, so the provider's
     * default mode and padding apply.
     */
    private const val type = "AES"

    private fun getKey(): Key {
        return SecretKeySpec(getKV(), type)
    }

    @JvmStatic
    fun getEncodedString(str: String): String {
        val key = getKey()
        val cipher = Cipher.getInstance(type)
        cipher.init(Cipher.ENCRYPT_MODE, key)
        // Ciphertext is arbitrary binary, so it is Base64-encoded into text; getDecodedString
        // reverses this with the same DEFAULT flag before decrypting.
        return Base64.encodeToString(cipher.doFinal(str.toByteArray()), Base64.DEFAULT)
    }

    @JvmStatic
    fun getDecodedString(str: String?): String {
        val key = getKey()
        val cipher = Cipher.getInstance(type)
        cipher.init(Cipher.DECRYPT_MODE, key)
        // Input that is not valid Base64, or not valid ciphertext for this key, makes decode or
        // doFinal throw, and this method lets that exception propagate to the caller.
        return String(cipher.doFinal(Base64.decode(str, Base64.DEFAULT)))
    }

    // Derives the 16-byte key from a fixed arithmetic sequence
    private fun getKV(): ByteArray {
        val keyValues = ByteArray(16)
        var keyValue = 120
        var last = 50
        for (i in keyValues.indices) {
            keyValues[i] = keyValue.toByte()
            // last flips between even and odd on each step, so keyValue alternately falls and
            // rises; toByte keeps only its low 8 bits.
            if (last % 2 == 0) {
                last--
                keyValue -= last
            } else {
                last++
                keyValue += last
            }
        }
        return keyValues
    }

    @JvmStatic
    fun decryptUsingCipherStreamAES128(inputFile: File?, outputFile: File): Boolean {
        return try {
            if (!outputFile.exists()) {
                outputFile.createNewFile()
            }
            val inputStream = FileInputStream(inputFile)
            // FileOutputStream truncates an existing output file, so any earlier contents are
            // replaced.
            val outputStream = FileOutputStream(outputFile)
            val key = getKey()
            val cipher = Cipher.getInstance(type)
            cipher.init(Cipher.DECRYPT_MODE, key)
            // Closing the CipherOutputStream at the end of use finishes the cipher and writes the
            // final padded block; that close also closes outputStream, so the later close on it
            // does nothing more.
            CipherOutputStream(outputStream, cipher).use { IOUtils.copy(inputStream, it) }
            inputStream.close()
            outputStream.close()
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    @JvmStatic
    fun encryptUsingCipherStreamAES128(inputFile: File?, outputFile: File): Boolean {
        return try {
            if (!outputFile.exists()) {
                outputFile.createNewFile()
            }
            val inputStream = FileInputStream(inputFile)
            val outputStream = FileOutputStream(outputFile)
            val key = getKey()
            val cipher = Cipher.getInstance(type)
            cipher.init(Cipher.ENCRYPT_MODE, key)
            // Same streaming path as decryption, but in encrypt mode, so the output is padded up
            // to a whole block.
            CipherOutputStream(outputStream, cipher).use { IOUtils.copy(inputStream, it) }
            inputStream.close()
            outputStream.close()
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }
}
