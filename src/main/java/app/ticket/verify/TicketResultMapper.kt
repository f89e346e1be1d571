/*
 * Sorts verification results for tickets and products into three buckets by status code and works
 * out whether the verification was partial. Both input lists go through the same status split.
 * Tickets are tagged targetType 1 and get a bullet prefix, and products are tagged targetType 2.
 * Each bucket holds all tickets before any products, each group in input order, because both loops
 * append to the same lists.
 */
package app.ticket.verify

import com.syletro.android.accupasspartner.Constants.VerifyItemStatusEnum
import com.syletro.android.accupasspartner.data.VerifyProductResultData
import com.syletro.android.accupasspartner.data.VerifyTicketLogResultData

/**
 * 核销结果映射器
 */
class TicketResultMapper {

    /**
     * 映射核销结果数据
     */
    fun mapToTicketVO(
        ticketLogs: List<VerifyTicketLogResultData>,
        products: List<VerifyProductResultData>
    ): TicketVO {
        val successList = arrayListOf<TicketDetailVO>()
        val errorList = arrayListOf<TicketDetailVO>()
        val errorOutList = arrayListOf<TicketDetailVO>()

        // 处理票务数据
        ticketLogs.forEach {
            // NonVerify and Pass both count as success, and the status code is kept in remark so
            // that hasPartial can later tell them apart.
            when (it.statusCode) {
                VerifyItemStatusEnum.NonVerify.value, VerifyItemStatusEnum.Pass.value -> {
                    successList.add(
                        TicketDetailVO(
                            id = it.ID,
                            name = "• ${it.name} * ${it.count}",
                            remark = it.statusCode,
                            targetType = 1
                        )
                    )
                }

                VerifyItemStatusEnum.OverLimit.value, VerifyItemStatusEnum.NotInUsefulTime.value -> {
                    errorList.add(
                        TicketDetailVO(
                            id = it.ID,
                            name = "• ${it.name} * ${it.count}",
                            remark = it.statusCode,
                            targetType = 1
                        )
                    )
                }

                else -> {
                    // Any status not matched above, including unknown codes, lands in
                    // errorOutList.
                    errorOutList.add(
                        TicketDetailVO(
                            id = it.ID,
                            name = "• ${it.name} * ${it.count}",
                            remark = it.statusCode,
                            targetType = 1
                        )
                    )
                }

            }
        }

        // 处理产品数据
        products.forEach {
            // Products use the same split as tickets but get no bullet prefix.
            when (it.statusCode) {
                VerifyItemStatusEnum.NonVerify.value, VerifyItemStatusEnum.Pass.value -> {
                    successList.add(
                        TicketDetailVO(
                            id = it.ID,
                            name = "${it.name} * ${it.count}",
                            remark = it.statusCode,
                            targetType = 2
                        )
                    )
                }

                // Only error-list product names include the spec options, joined with no
                // separator; for example, name Tee, count 2 and specs (Size, L) and (Color, Red)
                // give "Tee Size - LColor - Red * 2", and an empty spec list leaves two spaces
                // before the asterisk.
                VerifyItemStatusEnum.OverLimit.value, VerifyItemStatusEnum.NotInUsefulTime.value -> {
                    errorList.add(
                        TicketDetailVO(
                            id = it.ID,
                            name = "${it.name} ${it.specList.fold("") { acc, spec -> acc + "${spec.spctName} - ${spec.optionName}" }} * ${it.count}",
                            remark = it.statusCode,
                            targetType = 2
                        )
                    )
                }

                else -> {
                    errorOutList.add(
                        TicketDetailVO(
                            id = it.ID,
                            name = "${it.name} * ${it.count}",
                            remark = it.statusCode,
                            targetType = 2
                        )
                    )
                }
            }
        }

        // 计算部分核销标志
        val hasPartial = successList.isNotEmpty() && !(successList.all { it.remark == VerifyItemStatusEnum.NonVerify.value })
            && (errorList + errorOutList).isNotEmpty()

        // hasPartial is true only when some success item has remark Pass and at least one item
        // failed; for example, one Pass ticket plus one OverLimit product gives true, while
        // successes that are all NonVerify, or no successes at all, give false.
        return TicketVO(
            successList = successList,
            errorList = errorList,
            errorOutList = errorOutList,
            hasPartial = hasPartial
        )
    }
}
