/*
 * Defines the row models for a detail screen. Each subclass fixes a DetailItemType tag for a
 * consumer to switch on, along with the title, text, path or extra payload it needs. A title
 * passed in is kept; otherwise the base init picks one from the type, and a subclass init, which
 * runs after the base one, can replace it.
 */
package slaughter.guideforbindingofisaacrebirth.util

class DetailItems {
    enum class DetailItemType {
        QUICKINFO,
        QUICKINFO_AFTERBIRTH,
        QUICKINFO_AFTERBIRTH_PLUS,
        QUICKINFO_ANTIBIRTH,
        QUICKINFO_REPENTANCE,
        QUICKINFO_POOL,
        QUICKINFO_COSMETIC,
        QUICKINFO_TEXT,
        QUICKINFO_NUMBER,
        QUICKINFO_IMAGE,
        LISTITEM,
        LISTITEM_IMAGE,
        RELATED,
        LOADING
    }

    /**
     * The type and path are fixed at construction, while title and text stay mutable so later init
     * blocks or callers can set them.
     */
    abstract class DetailItem(
        val type: DetailItemType? = null,
        title: String? = null,
        val path: String? = null,
        var text: String? = null
    ) {
        var title: String? = title

        /**
         * Only DLC, cosmetic and pool types get a real label. Any other type built without a
         * title, such as DetailQuickInfoItem or DetailLoadingListItem, gets "ERROR".
         */
        init {
            // Default title derived from the item type
            if (this.title == null) this.title = when (type) {
                DetailItemType.QUICKINFO_AFTERBIRTH -> "Afterbirth"
                DetailItemType.QUICKINFO_AFTERBIRTH_PLUS -> "Afterbirth†"
                DetailItemType.QUICKINFO_ANTIBIRTH -> "Antibirth"
                DetailItemType.QUICKINFO_REPENTANCE -> "Repentance"
                DetailItemType.QUICKINFO_COSMETIC -> "Cosmetic"
                DetailItemType.QUICKINFO_POOL -> "View Pools"
                else -> "ERROR"
            }
        }
    }

    class DetailQuickInfoItem(
        var items: ArrayList<DetailItem>
    ) : DetailItem(type = DetailItemType.QUICKINFO)

    /**
     * The URL is also stored as the base path.
     */
    class DetailQuickInfoCosmeticItem(
        var URL: String
    ) : DetailItem(type = DetailItemType.QUICKINFO_COSMETIC, path = URL)

    /**
     * The title reflects the pool count: one pool gives "View Pool", three give "View Pools (3)",
     * and an empty list gives "View Pools (0)".
     */
    class DetailQuickInfoPoolItem(
        var pools: List<Pools.Pool>
    ) : DetailItem(type = DetailItemType.QUICKINFO_POOL) {
        init {
            title = if (pools.size == 1) "View Pool"
            else "View Pools (" + pools.size + ")"
        }
    }

    class DetailQuickInfoTextItem(
        titleString: String,
        textString: String
    ) : DetailItem(type = DetailItemType.QUICKINFO_TEXT, title = titleString, text = textString)

    class DetailQuickInfoNumberItem(
        titleString: String,
        textString: String
    ) : DetailItem(type = DetailItemType.QUICKINFO_NUMBER, title = titleString, text = textString)

    open class DetailQuickInfoDLCItem(
        itemType: DetailItemType
    ) : DetailItem(type = itemType)

    class DetailQuickInfoAfterbirthItem : DetailQuickInfoDLCItem(DetailItemType.QUICKINFO_AFTERBIRTH)
    class DetailQuickInfoAfterbirthPlusItem : DetailQuickInfoDLCItem(DetailItemType.QUICKINFO_AFTERBIRTH_PLUS)
    class DetailQuickInfoAntibirthItem : DetailQuickInfoDLCItem(DetailItemType.QUICKINFO_ANTIBIRTH)
    class DetailQuickInfoRepentanceItem : DetailQuickInfoDLCItem(DetailItemType.QUICKINFO_REPENTANCE)


    class DetailQuickInfoImageItem(
        titleString: String,
        var URL: String
    ) : DetailItem(type = DetailItemType.QUICKINFO_IMAGE, title = titleString)

    class DetailListItem(
        titleString: String,
        textString: String? = null
    ) : DetailItem(type = DetailItemType.LISTITEM, title = titleString, text = textString)

    /**
     * Both strings are joined into the title, so "Cost" and "15" become "Cost: 15" and text stays
     * null. It shares the LISTITEM type with DetailListItem.
     */
    class DetailMessageListItem(
        titleString: String,
        textString: String
    ) : DetailItem(type = DetailItemType.LISTITEM, title = "$titleString: $textString")


    class DetailImageListItem(
        titleString: String,
        textString: String,
        var imageURL: String,
        var webURL: String? = null
    ) : DetailItem(type = DetailItemType.LISTITEM_IMAGE, title = titleString, text = textString)

    class DetailRelatedListItem(
        titleString: String,
        var things: List<NewThing>
    ) : DetailItem(type = DetailItemType.RELATED, title = titleString)

    class DetailLoadingListItem : DetailItem(type = DetailItemType.LOADING)
}
