/*
 * Gives MovieTicketBalance two more names, UserInfo2 and UserInfo; all three are one type.
 */
package unnamed

/** 观影券余额的其他名字，指向 MovieTicketBalance */
typealias MovieTicketBalanceBean = MovieTicketBalance

typealias UserInfo2 = MovieTicketBalance

typealias UserInfo = MovieTicketBalance
