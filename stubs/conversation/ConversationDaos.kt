// Stand-in for the chat SDK's missing DAO interfaces of package conversation (the SDK is served by no registry).
// CoreDatabase only returns them from its abstract DAO getters; the tree calls no DAO method, so none is declared.
package conversation

interface ButtonDao
interface ChoicesResponseDao
interface ConversationDao
interface ConversationParticipantDao
interface DeploymentDao
interface EntryDao
interface MediaInfoDao
interface MessageDao
interface ParticipantDao
interface ParticipantMenuDaoInterface
interface QuickReplyDao
interface ReceiptDao
interface RoutingResultDao
