package co.classplus.app.data.model.wellenia.onboarding

class OnboardingProcessModel
