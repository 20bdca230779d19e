// Stand-in for the cloud's personal centre and app version apis.
// Data keys: "user" {uid, username, nickName} (answered by "tuya.ia.user.info"; its nickName is
// set from post "nickName" by "tuya.ia.user.nickname.update"),
// "tuya.ia.message.toggle" (true/false: the message switch; "tuya.ia.message.toggle.set" with
// post "open" changes it), answered as stored: "tuya.ia.faq.url" ("https://..."),
// "tuya.ia.app.version.latest" {version, url, desc}.
package cloud;

public final class PersonalApis {

    public static void register() {
        CloudServer.register("tuya.ia.user.info", (store, post) -> store.get("user"));
        CloudServer.register("tuya.ia.user.nickname.update", (store, post) -> {
            store.getJSONObject("user").put("nickName", post.get("nickName"));
            return "true";
        });
        CloudServer.register("tuya.ia.message.toggle.set", (store, post) -> {
            store.put("tuya.ia.message.toggle", post.get("open"));
            return true;
        });
    }
}
