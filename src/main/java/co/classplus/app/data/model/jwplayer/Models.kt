/*
 * Declares HelpVideoData, JWSignatureData and SubscriberUpdateResponse as empty classes.
 */
package co.classplus.app.data.model.jwplayer

class HelpVideoData
class JWSignatureData
class SubscriberUpdateResponse
