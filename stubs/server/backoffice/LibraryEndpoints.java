// Stand-in back office: the document, picture, video and location libraries, the video upload and the
// member's address list. The document-library list itself is answered by StartEndpoints from
// office.list("document_libs"), which these endpoints keep.
package backoffice;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

class LibraryEndpoints {

    /** CODE of an edit refused while pictures of the library are still kept offline on the device. */
    static final int CODE_OFFLINE_PICTURES = 11092;
    /** CODE of a video upload whose signature is unknown (the app then asks for a new one). */
    static final int CODE_BAD_SIGNATURE = 1001;

    static void register(BackOffice office) {
        registerDocumentLibs(office);
        registerPictures(office);
        registerVideos(office);
        registerLocations(office);
        office.on("get.member.address.all.base.info.list.php", r -> {
            office.signedIn(r);
            return BackOffice.where(office.list("member_addresses"), "member_id", r.need("member_id"));
        });
    }

    // ---- document libraries (MemberLib) ----

    private static void registerDocumentLibs(BackOffice office) {
        office.on("user.document.lib.create.php", r -> {
            office.signedIn(r);
            String name = r.need("client_name");
            String country = r.need("country_code");
            String phone = r.need("phone_number");
            checkPhoneFree(office, country, phone, null);
            JsonObject lib = new JsonObject();
            lib.addProperty("uid", BackOffice.newId());
            lib.addProperty("member_id", 0);
            lib.addProperty("member_guid", "");
            lib.addProperty("client_name", name);
            lib.addProperty("phone_country", country);
            lib.addProperty("phone_number", phone);
            office.list("document_libs").add(lib);
            return null;
        });
        office.on("user.document.lib.edit.php", r -> {
            office.signedIn(r);
            JsonObject lib = office.find("document_libs", "uid", r.need("lib_id"));
            String name = r.need("client_name");
            String country = r.need("country_code");
            String phone = r.need("phone_number");
            checkPhoneFree(office, country, phone, lib);
            boolean phoneChanged = !country.equals(lib.get("phone_country").getAsString())
                    || !phone.equals(lib.get("phone_number").getAsString());
            // Offline pictures are filed under the library's phone: it can't change while some remain.
            if (phoneChanged && "1".equals(r.get("have_offline_pic"))) {
                throw new BackOffice.Refused(CODE_OFFLINE_PICTURES, "Pictures of this library are still offline on the device");
            }
            lib.addProperty("client_name", name);
            lib.addProperty("phone_country", country);
            lib.addProperty("phone_number", phone);
            return null;
        });
        office.on("user.document.lib.delete.php", r -> {
            office.signedIn(r);
            office.list("document_libs").remove(office.find("document_libs", "uid", r.need("lib_id")));
            return null;
        });
    }

    private static void checkPhoneFree(BackOffice office, String country, String phone, JsonObject self) throws BackOffice.Refused {
        for (JsonElement e : office.list("document_libs")) {
            JsonObject lib = e.getAsJsonObject();
            if (lib != self && country.equals(lib.get("phone_country").getAsString())
                    && phone.equals(lib.get("phone_number").getAsString())) {
                throw new BackOffice.Refused(400, "This phone number is already used by another library");
            }
        }
    }

    // ---- pictures (PictureLib; the asset screens read them as ImageListBean: image_url, image_key) ----

    private static void registerPictures(BackOffice office) {
        office.on("user.picture.lib.get.images.php", r -> {
            office.signedIn(r);
            JsonArray images = new JsonArray();
            for (JsonElement e : office.list("picture_libs")) {
                JsonObject image = e.getAsJsonObject();
                boolean match = r.get("ref_type").isEmpty() ? owned(image, r)
                        : r.get("ref_type").equals(image.get("ref_type").getAsString())
                        && r.get("ref_id").equals(image.get("ref_id").getAsString());
                if (match) {
                    images.add(image);
                }
            }
            JsonObject data = new JsonObject();
            data.add("images", orNull(images));
            return data;
        });
        office.on("user.picture.lib.add.image.v2.php", r -> {
            JsonObject officer = office.signedIn(r);
            checkLib(office, r);
            addImages(office, officer, r, "", "");
            return null;
        });
        office.on("user.picture.lib.add.image.asset.php", r -> {
            JsonObject officer = office.signedIn(r);
            addImages(office, officer, r, "asset_cert_image", r.need("ref_id"));
            return null;
        });
        office.on("user.picture.lib.delete.image.php", r -> {
            office.signedIn(r);
            removeAll(office, "picture_libs", r.need("image_ids"), null);
            return null;
        });
        office.on("user.picture.lib.delete.group.image.php", r -> {
            office.signedIn(r);
            removeAll(office, "picture_libs", r.need("image_ids"), r.need("ref_id"));
            return null;
        });
    }

    private static void addImages(BackOffice office, JsonObject officer, BackOffice.Request r, String refType, String refId)
            throws BackOffice.Refused {
        List<JsonObject> added = new ArrayList<>();
        for (JsonElement e : encodedList(r, "image_list")) {
            JsonObject item = e.getAsJsonObject();
            if (!item.has("image_url") || item.get("image_url").getAsString().isEmpty()) {
                continue;
            }
            JsonObject image = new JsonObject();
            image.addProperty("uid", BackOffice.newId());
            image.addProperty("user_id", officer.get("uid").getAsString());
            image.addProperty("member_id", r.get("member_id"));
            image.addProperty("lib_id", r.get("lib_id"));
            image.addProperty("ref_type", refType);
            image.addProperty("ref_id", refId);
            image.addProperty("img_path", item.get("image_url").getAsString());
            image.addProperty("image_url", item.get("image_url").getAsString());
            image.addProperty("image_key", item.has("image_key") ? item.get("image_key").getAsString() : "");
            image.addProperty("image_source", item.has("image_source") ? item.get("image_source").getAsInt() : 0);
            image.addProperty("orientation", 0);
            added.add(image);
        }
        if (added.isEmpty()) {
            throw new BackOffice.Refused(400, "No uploaded picture to add");
        }
        added.forEach(office.list("picture_libs")::add);
    }

    // ---- videos: the library's (VideoLib), the ones of a record (VideoListBean), the upload ----

    private static void registerVideos(BackOffice office) {
        office.on("user.video.lib.get.list.php", r -> {
            office.signedIn(r);
            JsonArray videos = new JsonArray();
            for (JsonElement e : office.list("video_libs")) {
                if (owned(e.getAsJsonObject(), r)) {
                    videos.add(e);
                }
            }
            JsonObject data = new JsonObject();
            data.add("videos", orNull(videos));
            return data;
        });
        office.on("user.video.lib.add.php", r -> {
            office.signedIn(r);
            checkLib(office, r);
            for (JsonObject video : videos(r)) {
                video.addProperty("member_id", r.get("member_id"));
                video.addProperty("lib_id", r.get("lib_id"));
                office.list("video_libs").add(video);
            }
            return null;
        });
        office.on("user.video.lib.delete.php", r -> {
            office.signedIn(r);
            removeAll(office, "video_libs", r.need("video_ids"), null);
            return null;
        });
        office.on("co.video.list.php", r -> {
            office.signedIn(r);
            JsonArray videos = new JsonArray();
            for (JsonElement e : office.list("videos")) {
                JsonObject video = e.getAsJsonObject();
                if (r.need("video_type").equals(video.get("video_type").getAsString())
                        && r.need("relative_id").equals(video.get("relative_id").getAsString())) {
                    videos.add(video);
                }
            }
            return videos;
        });
        office.on("co.videos.add.php", r -> {
            office.signedIn(r);
            String type = r.need("video_type");
            String relativeId = r.need("relative_id");
            for (JsonObject video : videos(r)) {
                // the app posts its whole list again: a video already kept for the relative is not added twice
                if (BackOffice.where(BackOffice.where(office.list("videos"), "relative_id", relativeId), "video_id",
                        BackOffice.str(video, "video_id")).isEmpty()) {
                    video.addProperty("video_type", type);
                    video.addProperty("relative_id", relativeId);
                    office.list("videos").add(video);
                }
            }
            return null;
        });
        office.on("co.video.delete.php", r -> {
            office.signedIn(r);
            office.list("videos").remove(office.find("videos", "uid", r.need("uid")));
            return null;
        });
        office.on("get.tencent.video.client.upload.sign.php", r -> {
            String sign = BackOffice.newId() + BackOffice.newId();
            office.list("video_signs").add(sign);
            JsonObject data = new JsonObject();
            data.addProperty("sign", sign);
            return data;
        });
        office.on("video.client.upload.php", r -> {
            if (!office.list("video_signs").contains(new JsonPrimitive(r.get("signature")))) {
                throw new BackOffice.Refused(CODE_BAD_SIGNATURE, "The upload signature has expired");
            }
            String video = office.need(r, "video");
            JsonObject data = new JsonObject();
            data.addProperty("video_id", BackOffice.newId());
            data.addProperty("video_url", "http://video.example" + video);
            data.addProperty("cover_url", r.files.containsKey("cover") ? "http://images.example" + r.get("cover") : "");
            return data;
        });
    }

    /** The posted video_list, each with a new uid; refused when one has no address. */
    private static List<JsonObject> videos(BackOffice.Request r) throws BackOffice.Refused {
        List<JsonObject> videos = new ArrayList<>();
        for (JsonElement e : encodedList(r, "video_list")) {
            JsonObject item = e.getAsJsonObject();
            if (!item.has("video_url") || item.get("video_url").getAsString().isEmpty()) {
                throw new BackOffice.Refused(400, "A video has no address");
            }
            JsonObject video = item.deepCopy();
            video.addProperty("uid", BackOffice.newId());
            videos.add(video);
        }
        if (videos.isEmpty()) {
            throw new BackOffice.Refused(400, "No video to add");
        }
        return videos;
    }

    // ---- locations (LocationLib) ----

    private static void registerLocations(BackOffice office) {
        office.on("user.location.lib.get.list.php", r -> {
            office.signedIn(r);
            JsonArray list = new JsonArray();
            for (JsonElement e : office.list("location_libs")) {
                if (owned(e.getAsJsonObject(), r)) {
                    list.add(e);
                }
            }
            JsonObject data = new JsonObject();
            data.add("list", orNull(list));
            return data;
        });
        office.on("user.location.lib.add.php", r -> {
            office.signedIn(r);
            checkLib(office, r);
            JsonObject location = new JsonObject();
            location.addProperty("uid", BackOffice.newId());
            location.addProperty("member_id", r.get("member_id"));
            location.addProperty("lib_id", r.get("lib_id"));
            location.addProperty("coord_x", coordinate(r, "coord_x", 180));
            location.addProperty("coord_y", coordinate(r, "coord_y", 90));
            location.addProperty("location", r.need("location"));
            location.addProperty("remark", r.get("remark"));
            office.list("location_libs").add(location);
            return null;
        });
        office.on("user.location.lib.delete.php", r -> {
            office.signedIn(r);
            office.list("location_libs").remove(office.find("location_libs", "uid", r.need("location_id")));
            return null;
        });
    }

    private static double coordinate(BackOffice.Request r, String name, double limit) throws BackOffice.Refused {
        try {
            double value = Double.parseDouble(r.need(name));
            if (Math.abs(value) <= limit) {
                return value;
            }
        } catch (NumberFormatException ignored) {
            // refused below
        }
        throw new BackOffice.Refused(400, name + " is not a coordinate");
    }

    // ---- helpers ----

    /** A record of the asked member (any of their libraries), or of the asked library when no member is given. */
    private static boolean owned(JsonObject record, BackOffice.Request r) {
        String memberId = r.get("member_id");
        if (!memberId.isEmpty() && !"0".equals(memberId)) {
            return memberId.equals(record.get("member_id").getAsString());
        }
        String libId = r.get("lib_id");
        return !libId.isEmpty() && !"0".equals(libId) && libId.equals(record.get("lib_id").getAsString());
    }

    /** A posted lib_id must name a document library; without one, a member must be given. */
    private static void checkLib(BackOffice office, BackOffice.Request r) throws BackOffice.Refused {
        String libId = r.get("lib_id");
        if (!libId.isEmpty() && !"0".equals(libId)) {
            office.find("document_libs", "uid", libId);
        } else if (r.get("member_id").isEmpty() || "0".equals(r.get("member_id"))) {
            throw new BackOffice.Refused(400, "lib_id or member_id is required");
        }
    }

    /** The app URL-encodes these JSON lists once more before posting them. */
    private static JsonArray encodedList(BackOffice.Request r, String name) throws BackOffice.Refused {
        try {
            return JsonParser.parseString(URLDecoder.decode(r.need(name), StandardCharsets.UTF_8)).getAsJsonArray();
        } catch (RuntimeException e) {
            throw new BackOffice.Refused(400, name + " is not a list");
        }
    }

    /**
     * Removes the records whose uid is one of the comma-separated ids (and, when refId is given, whose
     * ref_id is it); refuses, removing none, if one is unknown.
     */
    private static void removeAll(BackOffice office, String kind, String commaIds, String refId) throws BackOffice.Refused {
        List<JsonObject> found = new ArrayList<>();
        for (String id : commaIds.split(",")) {
            if (id.trim().isEmpty()) {
                continue;
            }
            JsonObject record = office.find(kind, "uid", id.trim());
            if (refId != null && !refId.equals(record.get("ref_id").getAsString())) {
                throw new BackOffice.Refused(404, "No " + kind + " with uid " + id + " in this group");
            }
            found.add(record);
        }
        found.forEach(office.list(kind)::remove);
    }

    /** The screens show their empty hint only for a null list. */
    private static JsonElement orNull(JsonArray items) {
        return items.size() == 0 ? JsonNull.INSTANCE : items;
    }
}
