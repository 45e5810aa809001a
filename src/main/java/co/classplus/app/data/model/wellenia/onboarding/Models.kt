/*
 * Declares OnboardingProcessModel, a CardResponseModel adding nothing beyond data and newPosition.
 */
package co.classplus.app.data.model.wellenia.onboarding

import co.classplus.app.data.model.wellenia.cards.CardResponseModel

class OnboardingProcessModel : CardResponseModel()
