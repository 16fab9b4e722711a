/*
 * Serializes a value to JSON through a Gson TypeAdapter and turns the bytes into an OkHttp request
 * body for Retrofit. The adapter writes into a Gson-configured JsonWriter, which sits on a UTF-8
 * writer over an Okio buffer, and the whole buffer becomes the body.
 */
package app.network.converter

import java.io.OutputStreamWriter
import java.nio.charset.Charset

import com.google.gson.Gson
import com.google.gson.TypeAdapter

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import okio.Buffer

import retrofit2.Converter

class JsonRequestBodyConverter<T>(
    val gson: Gson,
    val adapter: TypeAdapter<T>
) : Converter<T, RequestBody> {

    companion object {
        val MEDIA_TYPE = "application/json; charset=UTF-8".toMediaTypeOrNull()
        val UTF_8: Charset = Charset.forName("UTF-8")
    }

    override fun convert(value: T): RequestBody {
        val buffer = Buffer()
        val writer = OutputStreamWriter(buffer.outputStream(), UTF_8)
        val jsonWriter = gson.newJsonWriter(writer)

        adapter.write(jsonWriter, value)
        // Closing flushes the JsonWriter and the OutputStreamWriter under it into the buffer, so
        // reading the buffer before this could miss characters still held in them.
        jsonWriter.close()

        // Reads all buffer.size bytes, so the body holds the complete JSON document.
        return buffer.readByteString(buffer.size).toRequestBody(MEDIA_TYPE)
    }

}
