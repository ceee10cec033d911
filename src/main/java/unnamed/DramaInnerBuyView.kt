package unnamed

import unnamed.UserProfile.MemberInfo.MemberGoods

/** The inner-buy page, told of the goods, the dramas shown beside them and the result of an order. */
interface DramaInnerBuyView {
    fun carouselDramasCallback(dramaList: List<DramaItem>, centerPosition: Int)

    fun goodsListCallback(goodsList: List<MemberGoods>)

    /**
     * errorMessage is nullable, so check success rather than the message.
     */
    fun orderWithCommodityCallback(success: Boolean, errorMessage: String?)
}
