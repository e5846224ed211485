// Stand-in back office: personal files and assets.
package backoffice;

class AssetEndpoints {

    static void register(BackOffice office) {
    }
}
