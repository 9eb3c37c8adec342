/*
 * Gson turns one news item JSON object into a NewsEntity here, copying fields by exact key name.
 * "_id" is required, while Lead, URL, Body, DateTime and Title each become null when their key is
 * absent. Producer and Content are built only when their keys exist, so either may stay null on
 * the result.
 */
package pt.sapo.mobile.android.newsstand.data.deserializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.lang.reflect.Type
import pt.sapo.mobile.android.newsstand.data.helpers.serializer.Gallery
import pt.sapo.mobile.android.newsstand.data.local.database.entities.NewsEntity
import pt.sapo.mobile.android.newsstand.data.local.database.entities.PhotoEntity
import pt.sapo.mobile.android.newsstand.data.local.database.entities.embeded.Content
import pt.sapo.mobile.android.newsstand.data.local.database.entities.embeded.Producer

class NewsItemByUrlDeserializer : JsonDeserializer<NewsEntity> {


    override fun deserialize(json: JsonElement, typeOfT: Type?, context: JsonDeserializationContext?): NewsEntity {
        val newsItemContentResponse = NewsEntity()
        val jsonObject: JsonObject = json.asJsonObject
        // JsonObject.get returns null for a missing key, so asString here throws and the item
        // fails to parse.
        newsItemContentResponse.identifier = jsonObject.get("_id").asString

        val lead = jsonObject.get("Lead")
        // The safe call covers an absent key only. An explicit JSON null is a JsonNull, and
        // asString on it throws.
        newsItemContentResponse.lead = lead?.asString

        if (jsonObject.has("Producer")) {
            val producer = Producer()
            // Only the producer's Name is read. The has check guards the asJsonObject call, but
            // Name itself may be absent.
            val name = jsonObject.get("Producer").asJsonObject.get("Name")
            producer.name = name?.asString
            newsItemContentResponse.producer = producer
        }

        val url = jsonObject.get("URL")
        newsItemContentResponse.url = url?.asString

        val body = jsonObject.get("Body")
        newsItemContentResponse.body = body?.asString

        val dateTime = jsonObject.get("DateTime")
        // Kept as the raw string, and no date parsing happens here.
        newsItemContentResponse.dateTime = dateTime?.asString

        val title = jsonObject.get("Title")
        newsItemContentResponse.title = title?.asString

        // Only the first gallery is read, and the array must be non-empty for get(0). Every photo
        // needs "URL". Content is set only when "PhotoGallery" exists, with the item's link and
        // producer.
        if (jsonObject.has("PhotoGallery")) {
            val contentEntity = Content()
            val element = jsonObject.get("PhotoGallery").asJsonArray.get(0).asJsonObject
            val photoTitle = element.get("Title")
            val gallery = Gallery()
            gallery.title = photoTitle?.asString
            // "Photos" must exist inside the first gallery, or the call on the null result throws.
            val photoArray = element.get("Photos").asJsonArray
            val photoList = arrayListOf<PhotoEntity>()

            // Photos keep their JSON order in the list.
            photoArray.forEach { item: JsonElement ->
                val photoEntity = PhotoEntity()
                val photoElement = item.asJsonObject
                val photoChildTitle = photoElement.get("Title")
                photoEntity.title = photoChildTitle?.asString
                val photoChildDescription = photoElement.get("Description")
                photoEntity.description = photoChildDescription?.asString
                photoEntity.url = photoElement.get("URL").asString

                photoList.add(photoEntity)
            }
            gallery.photos = photoList
            contentEntity.photoGallery = gallery
            // The details screen opens the content's link in the browser, credited to its producer.
            contentEntity.url = newsItemContentResponse.url
            // Same Producer object as the item, or null when the JSON had none.
            contentEntity.producer = newsItemContentResponse.producer
            newsItemContentResponse.content = contentEntity
        }

        // Without "PhotoGallery", content is never assigned here.
        return newsItemContentResponse
    }
}
